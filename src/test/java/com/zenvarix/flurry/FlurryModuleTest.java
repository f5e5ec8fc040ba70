/*
 * Checks the Flurry module by reading the lines FlurryAgent writes to Logcat. It covers when
 * sessions start and end, how activity changes and onDestroy affect them, and how events,
 * settings, log levels and user data become agent calls. Each test starts the root activity with a
 * fresh module and drops earlier lines, so every expected list holds only that test's reports.
 */
package com.zenvarix.flurry;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Log;

import app.mivifen.bmx.XBmxActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlurryModuleTest {
	private ActivityController<XBmxActivity> root;
	private FlurryModule module;

	@Before
	public void startApp() {
		root = Robolectric.buildActivity(XBmxActivity.class).setup();
		module = new FlurryModule();
		reports();
	}

	// What the agent reported since the last call.
	private static List<String> reports() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			lines.add(item.msg);
		}
		// This clears every tag, not only FlurryAgent.
		ShadowLog.clear();
		return lines;
	}

	private static String start(Activity activity, String key) {
		// Builds the same text as the agent's line, with the activity's toString standing for the
		// context.
		return "onStartSession " + activity + " " + key;
	}

	private static String end(Activity activity) {
		return "onEndSession " + activity;
	}

	@Test
	public void sessionStartsOnceAndEndsOnlyAfterStart() {
		// Ending before any start reports nothing, and so does the second endSession at the end of
		// the test.
		module.endSession();
		module.startSession("KEY");
		// A start while a session is running is ignored, so OTHER never appears.
		module.onStartSession("OTHER");
		module.onEndSession();
		module.endSession();

		assertEquals(List.of(start(root.get(), "KEY"), end(root.get())), reports());
	}

	@Test
	public void activityChangesStartAndEndSessionsWithFirstKey() {
		module.setSessionReportsOnActivityChangeEnabled(true);
		module.startSession("KEY");
		// OTHER is ignored, so KEY stays in use for every restart below.
		module.startSession("OTHER");
		// From here, the root's pause ends its session. The second activity's resume starts one
		// and each of its pauses ends one, and the root's resume starts one again. onDestroy
		// reports nothing, and the next start uses NEW.
		root.pause();
		ActivityController<XBmxActivity> second = Robolectric.buildActivity(XBmxActivity.class).setup();
		second.pause().resume().pause().stop().destroy();
		root.resume();
		module.onDestroy(root.get());
		module.startSession("NEW");
		root.pause();

		Activity first = root.get();
		assertEquals(List.of(start(first, "KEY"), end(first), start(second.get(), "KEY"),
			end(second.get()), start(second.get(), "KEY"), end(second.get()), start(first, "KEY"),
			start(first, "NEW"), end(first)), reports());
	}

	@Test
	public void destroyedModuleFollowsNoActivityUntilItStartsAgain() {
		module.setSessionReportsOnActivityChangeEnabled(true);
		module.startSession("KEY");
		// After onDestroy, the root's pause and the second activity's start report nothing.
		// startSession then begins a session with NEW on the activity in front, which is the
		// second one.
		module.onDestroy(root.get());
		root.pause();
		ActivityController<XBmxActivity> second = Robolectric.buildActivity(XBmxActivity.class).setup();
		module.startSession("NEW");
		second.pause();

		assertEquals(List.of(start(root.get(), "KEY"), start(second.get(), "NEW"), end(second.get())),
			reports());
	}

	@Test
	public void eventsReachTheAgentWithParametersAsStrings() {
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		// An Integer becomes "3", a null value stays null, and a null map gives {}.
		parameters.put("score", 3);
		parameters.put("trick", null);
		module.logEvent("jump", parameters);
		module.logEvent("open", null);
		module.logTimedEvent("ride", parameters);
		module.logTimedEvent("wait", new HashMap<String, Object>());
		module.endTimedEvent("ride", null);
		module.logError("load", "failed", "IOException");
		module.logPageView();

		assertEquals(List.of("logEvent jump {score=3, trick=null} timed false",
			"logEvent open {} timed false", "logEvent ride {score=3, trick=null} timed true",
			"logEvent wait {} timed true", "endTimedEvent ride", "onError load failed IOException",
			"onPageView"), reports());
	}

	@Test
	public void settingsAndTheirAliasesReachTheAgent() {
		module.setAppVersion("2.0");
		module.setReportLocation(false);
		module.setDebugLogEnabled(true);
		// Seconds are multiplied by 1000, so 30 gives 30000, while setContinueSessionMillis passes
		// 500 unchanged.
		module.setSessionContinueSeconds(30);
		module.setContinueSessionMillis(500);
		// setEventLoggingEnabled, setSecureTransportEnabled and setDebugLogEnabled reach the agent
		// as logEvents, useHttps and logEnabled.
		module.setEventLoggingEnabled(true);
		module.setSecureTransportEnabled(true);
		module.setCaptureUncaughtExceptions(true);
		module.setLocationCriteria(null);

		assertEquals(List.of("set versionName 2.0", "set reportLocation false",
			"set logEnabled true", "set continueSessionMillis 30000",
			"set continueSessionMillis 500", "set logEvents true", "set useHttps true",
			"set captureUncaughtExceptions true", "set locationCriteria null"), reports());
	}

	@Test
	public void logLevelMapsByFirstLetterAndUnknownLeavesAgentAlone() {
		// Only the first letter counts, in either case. v, d, i, w, e and a give the six levels,
		// and quiet reports nothing, so seven calls make six lines.
		for (String level : new String[] {"verbose", "D", "info", "Warn", "e", "assert", "quiet"}) {
			module.setLogLevel(level);
		}

		assertEquals(List.of("set logLevel " + Log.VERBOSE, "set logLevel " + Log.DEBUG,
			"set logLevel " + Log.INFO, "set logLevel " + Log.WARN, "set logLevel " + Log.ERROR,
			"set logLevel " + Log.ASSERT), reports());
	}

	@Test
	public void userReachesTheAgentWithGenderMapped() {
		module.setAge(16);
		module.setUserID("rider");
		// Male gives MALE 0, f gives FEMALE 1, and bmx matches neither, so it gives UNKNOWN -1.
		module.setGender("Male");
		module.setGender("f");
		module.setGender("bmx");

		assertEquals(List.of("set age 16", "set userId rider", "set gender 0", "set gender 1",
			"set gender -1"), reports());
	}

	@Test
	public void identityIsTheOneTheAppRegisters() {
		assertEquals(FlurryModuleConstants.MODULE_ID, module.getModuleId());
		// The GUID must equal the one registered under the module id in KrollModule's static
		// table.
		assertEquals(module.getModuleGUID(),
			KrollModule.getCustomModuleInfo(module.getModuleId()).guid);
	}
}
