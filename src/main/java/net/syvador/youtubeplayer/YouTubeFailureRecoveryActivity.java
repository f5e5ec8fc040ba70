/*
 * Base for the player's activities: it answers only the failure half of the player's
 * initialization callback, and leaves success and the choice of provider to subclasses.
 */
package net.syvador.youtubeplayer;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import net.syvador.youtubeplayer.util.ModuleLog;

/**
 * Base of the player activity: when the player cannot be initialized, the user is told why.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult errorReason) {
		// The reason prints as its enum name, for example "The YouTube player could not start:
		// DEVELOPER_KEY_INVALID".
		String message = "The YouTube player could not start: " + errorReason;
		ModuleLog.e(message);
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
