// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The runtime's application: it receives the app's info and stylesheet, follows which activity is
 * in front, and tells the transition listeners as activities come to the front and leave.
 */
public class TiApplication extends Application implements Application.ActivityLifecycleCallbacks
{
	private static final String TAG = "TiApplication";
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);
	private final ArrayList<ActivityTransitionListener> transitionListeners =
		new ArrayList<ActivityTransitionListener>();

	public interface ActivityTransitionListener
	{
		void onActivityTransition(boolean start);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(this);
	}

	protected void postAppInfo()
	{
		Log.i(TAG, "App info: id " + appInfo.getId() + ", name " + appInfo.getName()
			+ ", version " + appInfo.getVersion());
	}

	protected void postOnCreate()
	{
		Log.i(TAG, "Runtime started");
	}

	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}

	public static Activity getAppCurrentActivity()
	{
		return instance == null ? null : instance.currentActivity.get();
	}

	public static void addActivityTransitionListener(ActivityTransitionListener listener)
	{
		instance.transitionListeners.add(listener);
	}

	public static void removeActivityTransitionListener(ActivityTransitionListener listener)
	{
		instance.transitionListeners.remove(listener);
	}

	private void transition(boolean start)
	{
		for (ActivityTransitionListener listener : new ArrayList<>(transitionListeners)) {
			listener.onActivityTransition(start);
		}
	}

	public void onActivityResumed(Activity activity)
	{
		currentActivity = new WeakReference<Activity>(activity);
		transition(true);
	}

	public void onActivityPaused(Activity activity)
	{
		transition(false);
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
	public void onActivityStarted(Activity activity) {}
	public void onActivityStopped(Activity activity) {}
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
	public void onActivityDestroyed(Activity activity) {}
}
