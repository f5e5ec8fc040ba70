// Stand-in for the YouTube Android Player API, a renderer backed by the YouTube service that no
// registry serves; written from the module's calls. It renders no video.
package com.google.android.youtube.player;

/**
 * Keeps what it is given; loading tells the listener onLoading, onLoaded and onVideoStarted. It
 * knows no playlist's videos, so it never has a next one.
 */
public class StandInPlayer implements YouTubePlayer
{
	public String video, playlist;
	public boolean playing, fullscreen, showFullscreenButton = true;
	public int fullscreenControlFlags;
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
		return false;
	}

	public void next()
	{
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
