// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.titanium.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A list of weak references; contains and remove find an entry by the object it refers to.
 */
public class TiWeakList<T> extends ArrayList<WeakReference<T>>
{
	@Override
	public int indexOf(Object o)
	{
		for (int i = 0; i < size(); i++) {
			WeakReference<T> ref = get(i);
			if (ref == o || ref.get() == o) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean contains(Object o)
	{
		return indexOf(o) >= 0;
	}

	@Override
	public boolean remove(Object o)
	{
		int i = indexOf(o);
		if (i < 0) {
			return false;
		}
		remove(i);
		return true;
	}
}
