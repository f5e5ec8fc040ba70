// Stand-in for the YouTube Android Player API, a renderer backed by the YouTube service that no
// registry serves; written from the module's calls. It renders no video.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Holds the player of its YouTubePlayerView, which stops playing when the activity is paused.
 */
public class YouTubeBaseActivity extends Activity
{
	StandInPlayer player;

	@Override
	protected void onPause()
	{
		super.onPause();
		if (player != null) {
			player.playing = false;
		}
	}
}
