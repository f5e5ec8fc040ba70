// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;

public class KrollBindings
{
	private static final HashMap<String, Class<?>> externalBindings = new HashMap<String, Class<?>>();

	public static void addExternalBinding(String name, Class<?> binding)
	{
		externalBindings.put(name, binding);
	}
}
