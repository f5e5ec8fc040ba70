package app.mivifen.bmx;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset decryptor. The app ships no encrypted assets, so it holds none and has nothing
 * to give for any path.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	public String readAsset(String path)
	{
		// Gives null for every path, null included; nothing is read.
		return null;
	}
}
