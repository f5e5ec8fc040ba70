// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.titanium.util;

import android.content.Intent;

public interface TiActivitySupport
{
	int getUniqueResultCode();
	void launchActivityForResult(Intent intent, int code, TiActivityResultHandler handler);
}
