/*
 * Writes debug and error lines to Logcat under the fixed tag YoutubePlayer.
 */
package net.syvador.youtubeplayer.util;

import android.util.Log;

public class ModuleLog {
	private static final String TAG = "YoutubePlayer";

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}
}
