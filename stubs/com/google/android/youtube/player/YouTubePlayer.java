// Stand-in for the YouTube Android Player API, a renderer backed by the YouTube service that no
// registry serves; written from the module's calls. It renders no video.
package com.google.android.youtube.player;

public interface YouTubePlayer
{
	int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4;

	interface Provider
	{
		void initialize(String developerKey, OnInitializedListener listener);
	}

	interface OnInitializedListener
	{
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
		void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
	}

	interface PlayerStateChangeListener
	{
		void onLoading();
		void onLoaded(String videoId);
		void onAdStarted();
		void onVideoStarted();
		void onVideoEnded();
		void onError(ErrorReason reason);
	}

	enum ErrorReason
	{
		/**
		 * Only two reasons here; the real enum has many more.
		 */
		EMBEDDING_DISABLED, NOT_PLAYABLE
	}

	void loadVideo(String videoId);
	void loadPlaylist(String playlistId);
	void play();
	boolean isPlaying();
	boolean hasNext();
	void next();
	void setFullscreen(boolean fullscreen);
	int getFullscreenControlFlags();
	void setFullscreenControlFlags(int flags);
	void setShowFullscreenButton(boolean show);
	void setPlayerStateChangeListener(PlayerStateChangeListener listener);
}
