// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.kroll;

import android.content.Context;

/**
 * The JavaScript runtime; the stand-in starts no engine and only keeps the one it was given.
 */
public class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}
}
