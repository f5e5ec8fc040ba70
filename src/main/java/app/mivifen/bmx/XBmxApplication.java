/*
 * Boots the application. After the base setup, it installs app metadata and asset decryption, then
 * registers three externally bootstrapped modules on a V8 runner. Next it starts the Kroll runtime
 * with that runner, sets the stylesheet, and records descriptive info for each module. The modules
 * are added to the runner before KrollRuntime.init receives it.
 */
package app.mivifen.bmx;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class XBmxApplication extends TiApplication {
	private static final String TAG = "XBmxApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before postAppInfo is called.
		appInfo = new XBmxAppInfo(this);
		postAppInfo();
		// Set ahead of runtime start, so assets requested afterwards go through it.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8Runner = new V8Runtime();
		// Each module id string is paired with the bootstrap class for that module.
		v8Runner.addExternalModule("metal.admobgoogleplay",
				metal.admobgoogleplay.AdmobgoogleplayBootstrap.class);
		v8Runner.addExternalModule("ti.appsite.youtubeplayer",
				ti.appsite.youtubeplayer.YoutubeplayerBootstrap.class);
		v8Runner.addExternalModule("com.zenvarix.flurry",
				com.zenvarix.flurry.FlurryBootstrap.class);
		KrollRuntime.init(this, v8Runner);
		stylesheet = new ApplicationStylesheet();
		postOnCreate();
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("admobgoogleplay",
				"metal.admobgoogleplay",
				"f2889dbf-cb1d-490a-a21a-45d0482c53cd", "1.0",
				"Admob Google Play Module",
				"Alex Sample", "Specify your license",
				"Copyright (c) 2014 by Metal App World"));

		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
				"youtubeplayer", "ti.appsite.youtubeplayer",
				"4ec11132-979b-4d21-93df-a6a16f79891f", "1.0.0", "My module",
				"sampleuser", "Specify your license", "Copyright (c) 2013 by Your Company"));


		KrollModule.addCustomModuleInfo(new KrollModuleInfo("flurry", "com.zenvarix.flurry",
				"79a496e1-c3d4-46e9-9b1a-74cfc182593e", "1.1.5", "Flurry analytics module",
				"One Cow Standing", "Commercial", "Copyright (c) 2012 by One Cow Standing, LLC"));


	}

	/**
	 * Overridden as empty, so the base class's check of custom modules against the root activity
	 * never runs.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {}
}
