/*
 * Reports fixed application metadata to the Titanium runtime through ITiAppInfo. Every getter
 * returns a literal, so changing the app's id, version, flags or icon means editing these
 * constants here.
 */
package app.mivifen.bmx;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class XBmxAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";


	/**
	 * The application argument is ignored, and no state is kept.
	 */
	public XBmxAppInfo(TiApplication app) {}

	public String getDeployType()
	{
		return "production";
	}
	public String getId()
	{
		return "app.mivifen.bmx";
	}

	public String getName()
	{
		return "X-BMX";
	}

	public String getVersion()
	{
		return "1.1";
	}

	public String getPublisher()
	{
		return "Examplesoft,Inc";
	}

	public String getUrl()
	{
		return "http://";
	}

	public String getCopyright()
	{
		return "2014 by Examplesoft,Inc";
	}

	public String getDescription()
	{
		return "Extreme BMX";
	}
	
	public String getIcon()
	{
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled()
	{
		// Analytics is reported as enabled in every build.
		return true;
	}

	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}
	
	public boolean isFullscreen()
	{
		return false;
	}
	public String getBuildType()
	{
		return "";
	}
}
