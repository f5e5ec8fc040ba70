// Stand-in for the Flurry analytics agent, whose served package no longer has these calls;
// written from the module's calls. It sends nothing: each report is one line to Logcat.
package com.flurry.android;

import android.content.Context;
import android.location.Criteria;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the settings it is given and reports sessions, events, errors, page views and settings
 * under the tag "FlurryAgent".
 */
public final class FlurryAgent
{
	private static final String TAG = "FlurryAgent";
	private static final int AGENT_VERSION = 1;
	private static final HashMap<String, Object> settings = new HashMap<String, Object>();

	private static void report(String line)
	{
		Log.i(TAG, line);
	}

	private static void set(String name, Object value)
	{
		settings.put(name, value);
		// Settings are only recorded here, while the real agent also acts on them; for example,
		// setLogEnabled turns on its own Logcat output.
		report("set " + name + " " + value);
	}

	public static int getAgentVersion()
	{
		// This stub always returns 1, unlike the real agent, whose number tracks the library's
		// release.
		return AGENT_VERSION;
	}

	public static void onStartSession(Context context, String apiKey)
	{
		report("onStartSession " + context + " " + apiKey);
	}

	public static void onEndSession(Context context)
	{
		report("onEndSession " + context);
	}

	public static void logEvent(String eventId)
	{
		logEvent(eventId, false);
	}

	public static void logEvent(String eventId, boolean timed)
	{
		logEvent(eventId, new HashMap<String, String>(), timed);
	}

	public static void logEvent(String eventId, Map<String, String> parameters)
	{
		logEvent(eventId, parameters, false);
	}

	public static void logEvent(String eventId, Map<String, String> parameters, boolean timed)
	{
		report("logEvent " + eventId + " " + parameters + " timed " + timed);
	}

	public static void endTimedEvent(String eventId)
	{
		report("endTimedEvent " + eventId);
	}

	public static void onError(String errorId, String message, String errorClass)
	{
		report("onError " + errorId + " " + message + " " + errorClass);
	}

	public static void onPageView()
	{
		report("onPageView");
	}

	public static void setVersionName(String versionName) { set("versionName", versionName); }
	public static void setReportLocation(boolean reportLocation) { set("reportLocation", reportLocation); }
	public static void setLogEnabled(boolean logEnabled) { set("logEnabled", logEnabled); }
	public static void setLogLevel(int logLevel) { set("logLevel", logLevel); }
	public static void setContinueSessionMillis(long millis) { set("continueSessionMillis", millis); }
	public static void setLogEvents(boolean logEvents) { set("logEvents", logEvents); }
	public static void setUseHttps(boolean useHttps) { set("useHttps", useHttps); }
	public static void setCaptureUncaughtExceptions(boolean capture) { set("captureUncaughtExceptions", capture); }
	public static void setLocationCriteria(Criteria criteria) { set("locationCriteria", criteria); }
	public static void setAge(int age) { set("age", age); }
	public static void setGender(byte gender) { set("gender", gender); }
	public static void setUserId(String userId) { set("userId", userId); }
}
