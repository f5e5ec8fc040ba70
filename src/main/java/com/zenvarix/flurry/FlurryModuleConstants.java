package com.zenvarix.flurry;

/**
 * Identity of the Flurry module, read when each FlurryModule is created.
 */
public class FlurryModuleConstants {
	/**
	 * Static string value containing the GUID
	 * for this module (mutable).
	 */
	public static String MODULE_GUID =
		"79a496e1-c3d4-46e9-9b1a-74cfc182593e";
	/**
	 * Static string value containing the bundle ID
	 * for this module (mutable).
	 */
	public static String MODULE_ID = "com.zenvarix.flurry";
}
