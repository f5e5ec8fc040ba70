// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * A native module as JavaScript sees it: the events it fires reach the listeners added for them.
 */
public class KrollModule
{
	private static final HashMap<String, KrollModuleInfo> customModuleInfo =
		new HashMap<String, KrollModuleInfo>();
	private final HashMap<String, ArrayList<Consumer<Object>>> eventListeners =
		new HashMap<String, ArrayList<Consumer<Object>>>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfo.put(info.id, info);
	}

	public static KrollModuleInfo getCustomModuleInfo(String id)
	{
		return customModuleInfo.get(id);
	}

	public void addEventListener(String event, Consumer<Object> listener)
	{
		eventListeners.computeIfAbsent(event, name -> new ArrayList<Consumer<Object>>()).add(listener);
	}

	public boolean fireEvent(String event, Object data)
	{
		ArrayList<Consumer<Object>> listeners = eventListeners.get(event);
		if (listeners == null) {
			return false;
		}
		for (Consumer<Object> listener : new ArrayList<>(listeners)) {
			listener.accept(data);
		}
		return true;
	}

	public void onDestroy(Activity activity)
	{
	}
}
