/*
 * Hands module bootstrapping to a native method when Kroll calls bootstrap.
 */
package ti.appsite.youtubeplayer;

import org.appcelerator.kroll.KrollExternalModule;

public class YoutubeplayerBootstrap implements KrollExternalModule
{
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
