// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.kroll.common;

public class TiConfig
{
	public static boolean LOGD = false;
}
