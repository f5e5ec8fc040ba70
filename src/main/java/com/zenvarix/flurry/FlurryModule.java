package com.zenvarix.flurry;

import android.app.Activity;
import android.location.Criteria;
import android.util.Log;

import com.flurry.android.Constants;
import com.flurry.android.FlurryAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBaseActivity;
import org.appcelerator.titanium.TiLifecycle;
import org.appcelerator.titanium.util.TiWeakList;
import org.appcelerator.titanium.util.TiWeakMap;

@SuppressWarnings({"unused", "unchecked"})
public class FlurryModule extends KrollModule {
    /**
     * Module logging tag.
     */
    private static final String LCAT = "FlurryModule";
    /**
     * Indicates whether debug messages are logged.
     */
    private static final boolean DBG = TiConfig.LOGD;
    /**
     * Module identification GUID value.
     */
    private String moduleGUID = FlurryModuleConstants.MODULE_GUID;
    /**
     * Module identification string value.
     */
    private String moduleId = FlurryModuleConstants.MODULE_ID;
    /**
     * Current API key value.
     */
    private String apiKey;
    /**
     * Current version display string value.
     */
    private String versionName;
    /**
     * Current user identifier string value.
     */
    private String userId;
    /**
     * Current user gender value.
     */
    private String gender;
    /**
     * Method selector indicating whether or not this module should report the devices location.
     */
    private boolean reportLocation = true;

    /**
     * Method selector indicating whether or not this module should log debug messages.
     */
    private boolean logEnabled = false;
    /**
     * Current debug logging level value.
     */
    private String logLevel;
    /**
     * Session continuation timeout in milliseconds.
     */
    private int continueSessionMillis = 10000;

    /**
     * Method selector indicating whether or not this module should log events.
     */
    private boolean logEvents = false;
    /**
     * Method selector indicating whether or not this module should
     * use secured server transport methods to send event data.
     */
    private boolean useHttps = false;
    /**
     * Method selector indicating whether or not this module should
     * capture uncaught exceptions.
     */
    private boolean captureUncaughtExceptions = false;
    /**
     * Method selector indicating whether or not this module
     * should post session reports on activity changes.
     */
    private boolean sessionReportsOnActivityChangeEnabled = false;
    /**
     * Current user age value.
     */
    private int age = 0;

    // Created once, by the first onStartSession with activity-change reports on; cleared again in
    // onDestroy.
    private LifecycleEventListener lifecycleEventListener;
    // Registered with the application alongside lifecycleEventListener; removed in onDestroy.
    private TiApplication.ActivityTransitionListener activityTransitionListener;
    // Weak references, so tracked activities can still be garbage collected; used to attach the
    // listener once per activity.
    private TiWeakList<Activity> activityList = new TiWeakList<Activity>();
    // One session state per activity, so start and end are paired per activity and never sent
    // twice.
    private TiWeakMap<Activity, FlurryState> activityMap = new TiWeakMap<Activity, FlurryState>();

    public FlurryModule() {
        super();
        // Sets both the field and the agent's level to debug from the start, so getLogLevel never
        // returns null.
        this.setLogLevel("debug");
    }

    /* START Component Event Handlers */
    /**
     * Implement {@link KrollModule#onDestroy(Activity)}.
     *
     * @param activity Activity being destroyed with this module.
     */
    public void onDestroy(Activity activity) {
        // Dropping the listeners and tracking lets a later onStartSession register new ones.
        super.onDestroy(activity);
        this.lifecycleEventListener = null;
        TiApplication.removeActivityTransitionListener(this.activityTransitionListener);
        this.activityTransitionListener = null;
        this.activityList.clear();
        this.activityMap.clear();
    }
    /* END Component Event Handlers */

    /* START Internal Methods */
    /**
     * Sends a start event notification to Flurry.
     *
     * @param activity Activity to pass to Flurry.
     * @param key   API key string value obtained from Flurry.
     */
    private void handleStart(Activity activity, String key) {
        FlurryState state = this.activityMap.get(activity);
        if (state == null) {
            state = new FlurryState();
            // The key is wrapped weakly so the map does not keep the activity alive.
            this.activityMap.put(new WeakReference<Activity>(activity), state);
        }
        // Repeated starts for the same activity are ignored until a matching end.
        state.safeSessionChange(activity, key, true);
    }

    /**
     * Sends an end event notification to Flurry.
     *
     * @param activity Activity to pass to Flurry.
     */
    private void handleEnd(Activity activity) {
        FlurryState state = this.activityMap.get(activity);
        // An end for an activity that never started a session does nothing.
        if (state != null) {
            state.safeSessionChange(activity, null, false);
        }
    }
    /* END Internal Methods */

    /* START Module Property Accessor Methods */
    /**
     * Provides read-only GUID value for this module.
     *
     * @return GUID value detailing the identity of this module.
     */
    public String getModuleGUID() { return this.moduleGUID; }

    /**
     * Provides read-only Module ID value for this module.
     *
     * @return String value detailing the ID of this module.
     */
    public String getModuleId() { return this.moduleId; }

    /**
     * Provides read-only API key variable.
     *
     * @return Current API key string provided by Flurry.
     */
    public String getApiKey() { return this.apiKey; }

    /**
     * Allows setting the current API key value for this module.
     *
     * @param apiKey API key string value obtained from Flurry.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
    /* END Module Property Accessor Methods */

    /* START Module Method Accessor Methods */
    public void onStartSession(String apiKey) {
        this.setApiKey(apiKey);
        // May be null when no activity is current; it is passed on to the session state unchecked.
        Activity activity = TiApplication.getAppCurrentActivity();
        this.handleStart(activity, apiKey);

        if (this.sessionReportsOnActivityChangeEnabled) {
            // Only the first call registers a transition listener, so its API key stays fixed even
            // if later calls pass another key.
            if (this.lifecycleEventListener == null) {
                this.lifecycleEventListener = new LifecycleEventListener(apiKey);
                this.activityTransitionListener =
                    new TiApplication.ActivityTransitionListener() {
                        @Override
                        public void onActivityTransition(boolean start) {
                            Activity activity = TiApplication.
                            	getAppCurrentActivity();
                            if (activity != null && activity instanceof TiBaseActivity) {
                                TiBaseActivity baseActivity = (TiBaseActivity)activity;
                                // The contains check keeps the same listener from being added
                                // twice to one activity.
                                if (!FlurryModule.this.activityList.
                                	contains(activity)) {
                                    FlurryModule.this.activityList.
                                    	add(new WeakReference<Activity>(activity));
                                    baseActivity.
                                    	addOnLifecycleEventListener(
                                    		FlurryModule.this.
                                    		lifecycleEventListener);
                                }
                            }
                        }
                    };
                TiApplication.addActivityTransitionListener(
                    this.activityTransitionListener);
            }
        }
    }

    // Alias for onStartSession.
    public void startSession(String apiKey){
        onStartSession(apiKey);
    }

    public void onEndSession() {
        Activity activity = TiApplication.getAppCurrentActivity();
        this.handleEnd(activity);
    }

    // Alias for onEndSession.
    public void endSession() {
        onEndSession();
    }
    /* END Module Method Accessor Methods */

    /* START Added Method Accessor Methods */
    public String getVersionName() { return this.versionName; }

    public String getAppVersion() { return getVersionName(); }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        FlurryAgent.setVersionName(versionName);
    }

    public void setAppVersion(String versionName) {
        setVersionName(versionName);
    }

    /**
     * @return Current Flurry agent version.
     */
    public int getAgentVersion() { return FlurryAgent.getAgentVersion(); }

    public int getFlurryAgentVersion() { return FlurryAgent.getAgentVersion(); }

    public boolean isReportLocation() { return reportLocation; }

    public void setReportLocation(boolean reportLocation) {
        this.reportLocation = reportLocation;
        FlurryAgent.setReportLocation(reportLocation);
    }

    public void setShowErrorInLogEnabled(boolean showErrorInLogEnabled) {}


    public boolean isLogEnabled() { return logEnabled; }

    public boolean isDebugLogEnabled() { return isLogEnabled(); }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        FlurryAgent.setLogEnabled(logEnabled);
    }

    public void setDebugLogEnabled(boolean debugLogEnabled) {
        setLogEnabled(debugLogEnabled);
    }

    public String getLogLevel() { return logLevel; }

    // Matched by first letter, case-insensitive: "Warn" and "w" both give Log.WARN. Other values
    // change the field but leave the agent level alone, and null throws.
    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
        if (logLevel.toLowerCase().startsWith("v")) {
            FlurryAgent.setLogLevel(Log.VERBOSE);
        } else if (logLevel.toLowerCase().startsWith("d")) {
            FlurryAgent.setLogLevel(Log.DEBUG);
        } else if (logLevel.toLowerCase().startsWith("i")) {
            FlurryAgent.setLogLevel(Log.INFO);
        } else if (logLevel.toLowerCase().startsWith("w")) {
            FlurryAgent.setLogLevel(Log.WARN);
        } else if (logLevel.toLowerCase().startsWith("e")) {
            FlurryAgent.setLogLevel(Log.ERROR);
        } else if (logLevel.toLowerCase().startsWith("a")) {
            FlurryAgent.setLogLevel(Log.ASSERT);
        }
    }

    public int getContinueSessionMillis() { return this.continueSessionMillis; }

    public int getSessionContinueSeconds() {
        // Integer division happens first, so the value is truncated before rounding: 10500 ms
        // gives 10, not 11.
        return Math.round(this.continueSessionMillis / 1000);
    }

    public void setContinueSessionMillis(int continueSessionMillis) {
        this.continueSessionMillis = continueSessionMillis;
        FlurryAgent.setContinueSessionMillis(continueSessionMillis);
    }

    public void setSessionContinueSeconds(int sessionContinueSeconds) {
        // Seconds are multiplied without an overflow check; above about 2147483 seconds the int
        // wraps.
        setContinueSessionMillis(sessionContinueSeconds * 1000);
    }

    public boolean isLogEvents() {
        return this.logEvents;
    }

    public boolean isEventLoggingEnabled() { return isLogEvents(); }

    public void setLogEvents(boolean logEvents) {
        this.logEvents = logEvents;
        FlurryAgent.setLogEvents(logEvents);
    }

    public void setEventLoggingEnabled(boolean eventLoggingEnabled) {
        setLogEvents(eventLoggingEnabled);
    }

    public boolean isUseHttps() { return useHttps; }

    public boolean isSecureTransportEnabled() { return isUseHttps(); }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
        FlurryAgent.setUseHttps(useHttps);
    }

    public void setSecureTransportEnabled(boolean secureTransportEnabled) {
        setUseHttps(secureTransportEnabled);
    }

    public boolean isCaptureUncaughtExceptions() {
        return captureUncaughtExceptions;
    }

    public void setCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
        this.captureUncaughtExceptions = captureUncaughtExceptions;
        FlurryAgent.setCaptureUncaughtExceptions(captureUncaughtExceptions);
    }

    // Shared path for plain and timed events. Parameters are turned into strings, and an empty or
    // missing map uses the overloads without parameters.
    private void logEvent(
        boolean timed,
        String eventId,
        @Kroll.argument(optional = true) HashMap parameters
    ) {
        if (parameters != null && parameters.size() > 0) {
            Map<String, String> stringMap = new HashMap<String, String>();
            for (Object key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    // Keys and values go through toString: the number 3 becomes "3", and null
                    // values stay null.
                    stringMap.put(key.toString(), value.toString());
                } else {
                    stringMap.put(key.toString(), null);
                }
            }
            if (timed) {
                FlurryAgent.logEvent(eventId, stringMap, true);
            } else {
                FlurryAgent.logEvent(eventId, stringMap);
            }
        } else {
            if (timed) {
                FlurryAgent.logEvent(eventId, true);
            } else {
                FlurryAgent.logEvent(eventId);
            }
        }
    }

    public void logEvent(
        String eventId,
        @Kroll.argument(optional = true) HashMap parameters
    ) {
        logEvent(false, eventId, parameters);
    }

    /**
     * Logs an error which was handled by an application.
     *
     * @param errorId       Identifier of error location in the app.
     * @param message       Error message.
     * @param errorClass    Error class where the exception occurred
     */
    public void onError(
        String errorId,
        String message,
        @Kroll.argument(optional = true) String errorClass
    ) {
        FlurryAgent.onError(errorId, message, errorClass);
    }

    /**
     * @param errorId       Identifier of error location in the app.
     * @param message       Error message.
     * @param errorClass    Error class where the exception occurred
     */
    public void logError(
        String errorId,
        String message,
        @Kroll.argument(optional = true) String errorClass
    ) {
        onError(errorId, message, errorClass);
    }

    /**
     * Logs a timed event.
     *
     * @param eventId   Identifier of event to log.
     * @param parameters  Map of string key/value pairs used to annotate the event.
     */
    public void logTimedEvent(
        String eventId,
        @Kroll.argument(optional = true) HashMap parameters
    ) {
        logEvent(true, eventId, parameters);
    }

    /**
     * Ends a timed event.
     *
     * @param eventId Identifier of the event.
     * @param parameters Unused.
     */
    public void endTimedEvent(
        String eventId,
        @Kroll.argument(optional = true) HashMap parameters
    ) {
        FlurryAgent.endTimedEvent(eventId);
    }

    public void logAllPageViews() {}

    public void onPageView() {
        FlurryAgent.onPageView();
    }

    public void logPageView() {
        onPageView();
    }

    public void pauseBackgroundSession() {}

    public void recordLocation(HashMap parameters) {}

    public void setLocationCriteria(Criteria criteria) {
        FlurryAgent.setLocationCriteria(criteria);
    }

    /**
     * @return User's age
     */
    public int getAge() { return this.age; }

    public void setAge(int age) {
        this.age = age;
        FlurryAgent.setAge(age);
    }

    public String getGender() {
        return this.gender;
    }

    // "m…" gives male and "f…" gives female, case-insensitive; anything else gives unknown. Null
    // throws.
    public void setGender(String gender) {
        this.gender = gender;
        if (gender.toLowerCase().startsWith("m")) {
            FlurryAgent.setGender(Constants.MALE);
        } else if (gender.toLowerCase().startsWith("f")) {
            FlurryAgent.setGender(Constants.FEMALE);
        } else { //If not Male or female set to unknown
            FlurryAgent.setGender(Constants.UNKNOWN);
        }
    }

    /**
     * @return <code>String</code> user identifier.
     */
    public String getUserId() { return this.userId; }

    /**
     * Get user ID
     */
    public String getUserID() { return getUserId(); }

    public void setUserId(String userId) {
        this.userId = userId;
        FlurryAgent.setUserId(userId);
    }

    public void setUserID(String userID) {
        setUserId(userID);
    }

    public void setSessionReportsOnCloseEnabled(boolean enabled) {}

    public void setSessionReportsOnPauseEnabled(boolean enabled) {}

    public void setBackgroundSessionEnabled(boolean enabled) {}

    public void setCrashReportingEnabled(boolean enabled) {}

    public boolean isSessionReportsOnActivityChangeEnabled() {
        return this.sessionReportsOnActivityChangeEnabled;
    }

    public void setSessionReportsOnActivityChangeEnabled(boolean enabled) {
        this.sessionReportsOnActivityChangeEnabled = enabled;
    }

    /* END Added Method Accessor Methods */

    /* START Nested Classes */
    private class FlurryState
    {
        private boolean sessionStarted = false;

        public FlurryState() { super(); }

        /**
         * Synchronized so a start and an end arriving together cannot both see the old flag.
         */
        public synchronized void safeSessionChange(
            Activity activity, String apiKey,
            boolean start
        ) {
            if (start) {
                if (!this.sessionStarted) {
                    this.sessionStarted = true;
                    FlurryAgent.onStartSession(activity, apiKey);
                }
            } else {
                if (this.sessionStarted){
                    this.sessionStarted = false;
                    FlurryAgent.onEndSession(activity);
                }
            }
        }
    }

    // Follows each activity's lifecycle: resume starts a session and pause ends it. On destroy the
    // activity's tracking is dropped and the listener removes itself.
    private class LifecycleEventListener implements TiLifecycle.OnLifecycleEvent
    {
        private String apiKey;

        private LifecycleEventListener(String apiKey) {
            super();
            this.apiKey = apiKey;
        }

        public void onStart(Activity activity) {}

        public void onResume(Activity activity) {
            FlurryModule.this.handleStart(activity, this.apiKey);
        }

        public void onPause(Activity activity) {
            FlurryModule.this.handleEnd(activity);
        }

        public void onStop(Activity activity) {}

        public void onDestroy(Activity activity) {
            // Tracking is removed first, so a later transition to a recreated activity attaches
            // the listener again.
            FlurryModule.this.activityList.remove(activity);
            FlurryModule.this.activityMap.remove(activity);
            if (activity != null && activity instanceof TiBaseActivity) {
                TiBaseActivity baseActivity = (TiBaseActivity)activity;
                baseActivity.removeOnLifecycleEventListener(this);
            }
        }

    }
    /* END Nested Classes */

}
