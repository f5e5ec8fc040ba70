// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.kroll;

/**
 * A native module's bootstrap; the real runtime calls it from V8, the stand-in never does.
 */
public interface KrollExternalModule
{
	void bootstrap();
}
