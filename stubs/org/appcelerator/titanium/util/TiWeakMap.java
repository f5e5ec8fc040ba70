// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.titanium.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * A map keyed by weak references; get and remove find an entry by the object its key refers to.
 */
public class TiWeakMap<K, V> extends HashMap<WeakReference<K>, V>
{
	private WeakReference<K> find(Object key)
	{
		for (WeakReference<K> ref : keySet()) {
			if (ref == key || ref.get() == key) {
				return ref;
			}
		}
		return null;
	}

	@Override
	public V get(Object key)
	{
		WeakReference<K> ref = find(key);
		return ref == null ? null : super.get(ref);
	}

	@Override
	public V remove(Object key)
	{
		WeakReference<K> ref = find(key);
		return ref == null ? null : super.remove(ref);
	}
}
