// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

/**
 * The arguments a JavaScript call hands a module, by name.
 */
public class KrollDict extends HashMap<String, Object>
{
	public KrollDict(Map<? extends String, ?> map)
	{
		super(map);
	}

	public String getString(String key)
	{
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String key)
	{
		Object value = get(key);
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
	}

	// A JavaScript array arrives as an Object[].
	public String[] getStringArray(String key)
	{
		Object value = get(key);
		if (!(value instanceof Object[])) {
			return null;
		}
		Object[] values = (Object[]) value;
		String[] strings = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i] == null ? null : values[i].toString();
		}
		return strings;
	}
}
