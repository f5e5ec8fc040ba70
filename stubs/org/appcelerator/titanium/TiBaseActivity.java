// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.titanium;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

import org.appcelerator.titanium.util.TiActivityResultHandler;
import org.appcelerator.titanium.util.TiActivitySupport;
import org.appcelerator.titanium.util.TiWeakList;

/**
 * Base of the app's activities: tells its lifecycle listeners of each step, and hands the result
 * of an activity it launched to that launch's handler.
 */
public class TiBaseActivity extends Activity implements TiActivitySupport
{
	private final TiWeakList<TiLifecycle.OnLifecycleEvent> lifecycleListeners =
		new TiWeakList<TiLifecycle.OnLifecycleEvent>();
	private final HashMap<Integer, TiActivityResultHandler> resultHandlers =
		new HashMap<Integer, TiActivityResultHandler>();
	private int nextResultCode = 1000;

	public void addOnLifecycleEventListener(TiLifecycle.OnLifecycleEvent listener)
	{
		lifecycleListeners.add(new WeakReference<TiLifecycle.OnLifecycleEvent>(listener));
	}

	public void removeOnLifecycleEventListener(TiLifecycle.OnLifecycleEvent listener)
	{
		lifecycleListeners.remove(listener);
	}

	// Runs over a copy, so a listener may remove itself.
	private void dispatch(Consumer<TiLifecycle.OnLifecycleEvent> event)
	{
		for (WeakReference<TiLifecycle.OnLifecycleEvent> ref : new ArrayList<>(lifecycleListeners)) {
			TiLifecycle.OnLifecycleEvent listener = ref.get();
			if (listener != null) {
				event.accept(listener);
			}
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		dispatch(listener -> listener.onStart(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		dispatch(listener -> listener.onResume(this));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		dispatch(listener -> listener.onPause(this));
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		dispatch(listener -> listener.onStop(this));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		dispatch(listener -> listener.onDestroy(this));
	}

	public int getUniqueResultCode()
	{
		return nextResultCode++;
	}

	public void launchActivityForResult(Intent intent, int code, TiActivityResultHandler handler)
	{
		resultHandlers.put(code, handler);
		// If no activity answers the intent, this throws; unlike Titanium, this stub never hands a
		// failed launch to the handler's onError.
		startActivityForResult(intent, code);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		TiActivityResultHandler handler = resultHandlers.remove(requestCode);
		if (handler != null) {
			handler.onResult(this, requestCode, resultCode, data);
		}
	}
}
