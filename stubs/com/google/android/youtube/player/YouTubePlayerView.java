// Stand-in for the YouTube Android Player API, a renderer backed by the YouTube service that no
// registry serves; written from the module's calls. It renders no video.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider
{
	public StandInPlayer player;

	public YouTubePlayerView(Context context)
	{
		super(context);
	}

	public YouTubePlayerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener)
	{
		// Here only a null or empty key fails; in the real view the YouTube service checks the
		// key.
		if (developerKey == null || developerKey.isEmpty()) {
			listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
			return;
		}
		player = new StandInPlayer();
		if (getContext() instanceof YouTubeBaseActivity) {
			((YouTubeBaseActivity) getContext()).player = player;
		}
		listener.onInitializationSuccess(this, player, false);
	}
}
