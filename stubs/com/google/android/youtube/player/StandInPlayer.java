// Stand-in for the YouTube Android Player API, a renderer backed by the YouTube service that no
// registry serves; written from the module's calls. It renders no video.
package com.google.android.youtube.player;

/**
 * Keeps what it is given; loading tells the listener onLoading, onLoaded and onVideoStarted. It
 * knows no playlist's videos: how many follow the current one is set in playlistVideosLeft.
 */
public class StandInPlayer implements YouTubePlayer
{
	public String video, playlist;
	public boolean playing, fullscreen, showFullscreenButton = true;
	public int fullscreenControlFlags, playlistVideosLeft;
	public PlayerStateChangeListener listener;

	public void loadVideo(String videoId)
	{
		video = videoId;
		playlist = null;
		load(videoId);
	}

	public void loadPlaylist(String playlistId)
	{
		playlist = playlistId;
		video = null;
		load(playlistId);
	}

	private void load(String id)
	{
		playing = true;
		if (listener != null) {
			listener.onLoading();
			listener.onLoaded(id);
			listener.onVideoStarted();
		}
	}

	public void play()
	{
		playing = true;
	}

	public boolean isPlaying()
	{
		return playing;
	}

	public boolean hasNext()
	{
		// True only while playlistVideosLeft, set by the caller, is above zero; the real player
		// counts the playlist's videos.
		return playlist != null && playlistVideosLeft > 0;
	}

	public void next()
	{
		playlistVideosLeft--;
		load(playlist);
	}

	public void setFullscreen(boolean fullscreen)
	{
		this.fullscreen = fullscreen;
	}

	public int getFullscreenControlFlags()
	{
		return fullscreenControlFlags;
	}

	public void setFullscreenControlFlags(int flags)
	{
		fullscreenControlFlags = flags;
	}

	public void setShowFullscreenButton(boolean show)
	{
		showFullscreenButton = show;
	}

	public void setPlayerStateChangeListener(PlayerStateChangeListener listener)
	{
		this.listener = listener;
	}
}
