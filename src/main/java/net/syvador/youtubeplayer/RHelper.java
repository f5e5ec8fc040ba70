/*
 * Each public getter passes its resource type name, such as "layout" or "id", to one private
 * lookup. That lookup asks the context's Resources for an identifier by name. FullScreenActivity
 * and TransparentLockActivity get their layouts and view ids this way.
 */
package net.syvador.youtubeplayer;

import android.content.Context;

/**
* Looks up resource ids by name at runtime; returns 0 when lookup fails.
*/
public class RHelper {

	public static int getString(Context context, String name) {
		return getResourceId(context, "string", name);
	}

	public static int getLayout(Context context, String name) {
		return getResourceId(context, "layout", name);
	}

	public static int getId(Context context, String name) {
		return getResourceId(context, "id", name);
	}

	public static int getDrawable(Context context, String name) {
		return getResourceId(context, "drawable", name);
	}

	public static int getColor(Context context, String name) {
		return getResourceId(context, "color", name);
	}

	public static int getRaw(Context context, String name) {
		return getResourceId(context, "raw", name);
	}

	public static int getXML(Context context, String name) {
		return getResourceId(context, "xml", name);
	}

	public static int getDimen(Context context, String name) {
		return getResourceId(context, "dimen", name);
	}

	public static int getMenu(Context context, String name) {
		return getResourceId(context, "menu", name);
	}

	public static int getAttr(Context context, String name) {
		return getResourceId(context, "attr", name);
	}

	/**
	 * Looks in the android package instead of the app package; fails to 0 like the other lookups.
	 */
	public static int getAndroidAttr(Context context, String name) {
		int res = 0;
		try {
			res = context.getResources().getIdentifier(name, "attr",
					"android");
		} catch (Exception e) {
			// The exception is printed and swallowed, so the caller gets the initial 0 instead of
			// a throw.
			e.printStackTrace();
		}
		return res;
	}

	private static int getResourceId(Context context, String resource,
			String name) {
		int res = 0;
		try {
			// The search is scoped to context.getPackageName(), so only resources of the package
			// that owns the context are found.
			res = context.getResources().getIdentifier(name, resource,
					context.getPackageName());
		} catch (Exception e) {
			// As in getAndroidAttr, failures are printed and 0 is returned, so callers must treat
			// 0 as "not found".
			e.printStackTrace();
		}
		return res;
	}
}
