// Stand-in for the YouTube Android Player API, a renderer backed by the YouTube service that no
// registry serves; written from the module's calls. It renders no video.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult
{
	/**
	 * The only result here; the real enum has many more.
	 */
	DEVELOPER_KEY_INVALID
}
