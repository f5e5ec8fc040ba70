// Stand-in for the bootstrap of the third-party AdMob module (an ad service, not rebuilt); the
// runtime stand-in never calls bootstrap.
package metal.admobgoogleplay;

import org.appcelerator.kroll.KrollExternalModule;

public class AdmobgoogleplayBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
	}
}
