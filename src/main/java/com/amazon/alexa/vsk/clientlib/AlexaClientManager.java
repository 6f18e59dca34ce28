/*
 * Manages one process-wide client that links an app to its Alexa skill. initialize must run first:
 * it stores the application context, skill id, stage and capabilities, builds the auth manager,
 * event manager and endpoint provider, registers lifecycle callbacks and calls
 * authManager.startLWA. Later initialize calls compare an MD5 hash of the sorted capability list
 * with the stored hash and only reset the event manager when it differs. setDownChannelReady
 * records the application instance id and either triggers discovery or resets events when that id
 * changes, while package-level static helpers expose the context, device ids and a string
 * preference map to the rest of the library.
 */
package com.amazon.alexa.vsk.clientlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AlexaClientManager class manages the connection between your application and its Alexa skill.
 */
public final class AlexaClientManager {
    public static final String CAPABILITY_CHANNEL_CONTROLLER = "Alexa.ChannelController";
    public static final String CAPABILITY_PLAY_BACK_CONTROLLER = "Alexa.PlaybackController";
    public static final String CAPABILITY_REMOTE_VIDEO_PLAYER = "Alexa.RemoteVideoPlayer";
    public static final String CAPABILITY_SEEK_CONTROLLER = "Alexa.SeekController";

    private static final String TAG = "AlexaClientManager";
    private static final String INVALID_API_CALL_MESSAGE =
            "API is called before initialize().\nPlease call initialize() from your Application.onCreate() before using this function.";
    private static final String CLIENT_VERSION_METADATA_NAME = "com.amazon.alexa.vsk.clientlib.version";
    private static final String SHARED_PREFERENCE_NAME = "com.amazon.alexa.vskclient.sharedpreference";
    private static final String COLLECT_APP_USAGE_DATA_SETTING = "USAGE_METRICS_UPLOAD_ENABLED";
    private static final boolean SUPPOERT_APP_USAGE_CONTROL = false;
    public static final String VSK_VERSION = "1.4.4";
    public static final String SKILL_STAGE_DEVELOPMENT = "development";
    public static final String SKILL_STAGE_CERTIFICATION = "certification";
    public static final String SKILL_STAGE_LIVE = "live";
    static final String PREFERENCE_USE_MOCKED_LWA_SERVICE = "useMockedLWAService";
    static final String PREFERENCE_USE_LOCAL_TEST_SERVER = "useLocalTestServer";
    static final String PREFERENCE_SHOW_RECEIVED_PAYLOAD = "showReceivedPayload";
    static final String PREFERENCE_SKIP_DISCOVERY_EVENT_FOR_TESTING = "skipDiscoveryEventForTesting";
    static final String PREFERENCE_SKIP_STATUSCHANGED_EVENT_FOR_TESTING = "skipStatusChangedEventTesting";
    static final String PREFERENCE_TEST_ASRLS_ERROR_RESPONSE = "testASRLSErrorResponse";
    static final String PREFERENCE_TEST_LWA_AUTH_ERROR = "testLWAAuthError";
    static final String PREFERENCE_TEST_LWA_AUTH_FAILURES = "testLwaAuthFailures";
    static final String PREFERENCE_POST_EVENT_ALWAYS_FOR_TESTING = "postEventAlwaysForTesting";
    static final String PREFERENCE_USE_MILTIPART_BODY_PAYLOAD = "useMiltiPartBodyPayload";
    static final String PREFERENCE_HOOK_EVENT_POSTER = "hookEventPoster";
    /**
     * Backs getPreferenceValue, isPreferenceExist and isPreferenceSet; values are held and
     * compared as strings.
     */
    private static final Map<String, String> preferences = new HashMap<>();
    /**
     * Static like capabilitiesHashValue, so both describe the single shared instance; the hash is
     * non-null whenever this flag is true because initialize assigns it before setting the flag.
     */
    private static AtomicBoolean isLibraryInitialized = new AtomicBoolean(false);
    private static String capabilitiesHashValue;
    private EventManager eventManager;
    private AuthManager authManager;
    private AlexaApiEndpointProvider endpointProvider;
    private Context applicationContext;
    private String skillId;
    private String skillStage;
    private List<String> capabilities;
    private SharedPreferences sharedPreferences;
    private String applicationInstanceId;

    private AlexaClientManager() {
    }

    /**
     * Returns the shared AlexaClientManager.
     * @return The shared AlexaClientManager.
     */
    public static AlexaClientManager getSharedInstance() {
        return AlexaClientManagerHolder.INSTANCE;
    }

    static String getAndroidId() {
        // Relies on initialize having stored the context; before that the context is null and the
        // next call throws NullPointerException.
        Context context = getSharedInstance().getApplicationContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Fall back to the device serial when no Android id is available
        if (TextUtils.isEmpty(androidId)) {
            return getDsn();
        } else {
            return androidId;
        }
    }

    static String getCapabilitiesHashValue() {
        return capabilitiesHashValue;
    }

    static String getDsn() {
        return Build.SERIAL;
    }

    static String getPreferenceValue(String key, String defaultValue) {
        String result = defaultValue;

        if (preferences.containsKey(key)) {
            result = preferences.get(key);
        }

        return result;
    }

    static boolean isPreferenceExist(String key) {
        return preferences.containsKey(key);
    }

    /**
     * Determine if a preference is set to true
     * @param key The name of the preference to check
     * @return Returns whether the preference exists with the value "true"
     */
    static boolean isPreferenceSet(String key) {
        if (preferences.containsKey(key)) {
            // Matching is case-insensitive against "true": "TRUE" gives true, while "yes" or a
            // null value gives false.
            return String.valueOf(true).equalsIgnoreCase(preferences.get(key));
        } else {
            return false;
        }
    }

    private static String md5(final List<String> input) {
        // The TreeSet sorts and drops duplicates, so ["b","a","a"] and ["a","b"] both hash the
        // string "a-b-"; a null element throws NullPointerException.
        Set<String> sortedSet = new TreeSet<>();
        for (String str : input) {
            sortedSet.add(str);
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String str : sortedSet) {
            stringBuilder.append(str).append("-");
        }

        return md5(stringBuilder.toString());
    }

    private static String md5(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            messageDigest.update(s.getBytes());
            byte[] digest = messageDigest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xFF turns a negative byte into 0..255 and the loop pads to two
                // digits, e.g. -1 gives "ff" and 10 gives "0a", so a successful digest yields 32
                // hex characters.
                String h = Integer.toHexString(0xFF & aDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }

                hexString.append(h);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }

        // Reached only when MD5 is unavailable; initialize then stores and compares the empty
        // string like any other hash.
        return "";
    }

    private void showClientVersion() {
        // Show VSK client library version
        try {
            PackageManager pm = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                // When meta-data exists but has no entry for the version key, get returns null and
                // String.valueOf logs "null"; VSK_VERSION is only logged when there is no
                // meta-data at all.
                String version = String.valueOf(applicationInfo.metaData.get(
                        CLIENT_VERSION_METADATA_NAME));
                Log.i(TAG, "VSK Client Library: " + version);
            } else {
                Log.i(TAG, "VSK Client Library: " + VSK_VERSION);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "Exception while getting meta-data for VSK client library");
        }
    }

    boolean isCollectAppUsageDataEnabled() {
        return true;
    }

    /**
     * Reads the list stored by initialize, so it must run after initialize. Each capability
     * becomes an object with type "AlexaInterface", its name as interface and version "1.0", and
     * the array replaces any existing "capabilities" entry on appMetaData.
     */
    void addCapabilities(JSONObject appMetaData) throws JSONException {
        JSONArray capabilitiesObj = new JSONArray();
        for (String cap : capabilities) {
            JSONObject curCap = new JSONObject();
            curCap.put("type", "AlexaInterface");
            curCap.put("interface", cap);
            curCap.put("version", "1.0");

            if (cap.equals(AlexaClientManager.CAPABILITY_PLAY_BACK_CONTROLLER)) {
                //For PlaybackController, add supported operations
                JSONArray operations = new JSONArray();
                operations.put("Play");
                operations.put("Pause");
                operations.put("Stop");
                operations.put("StartOver");
                operations.put("Previous");
                operations.put("Next");
                operations.put("Rewind");
                operations.put("FastForward");
                curCap.put("supportedOperations", operations);
            }

            capabilitiesObj.put(curCap);
        }
        appMetaData.put("capabilities", capabilitiesObj);
    }

    AlexaApiEndpointProvider getAlexaApiEndpointProvider() {
        return this.endpointProvider;
    }

    String getApplicationInstanceId() {
        return this.applicationInstanceId;
    }

    SharedPreferences getClientLibrarySharedPrefernces() {
        return sharedPreferences;
    }

    EventManager getEventManager() {
        return eventManager;
    }

    /**
     * Gets Android context.
     * @return  Android Application context
     */
    Context getApplicationContext() {
        return applicationContext;
    }

    AuthManager getAuthManager() {
        return authManager;
    }

    String getSkillId() {
        return skillId;
    }

    String getSkillStage() {
        return skillStage;
    }

    /**
     * VSK Client Library requires valid Android application context passed in.
     *
     * @param applicationContext Android application context
     * @param skillId Alexa ASK skill id.
     * @param skillStage Can be one of the following:
     *                   AlexaClientManager.SKILL_STAGE_DEVELOPMENT -> Skill is under development.
     *                   AlexaClientManager.SKILL_STAGE_CERTIFICATION -> Skill is under certification.
     *                   AlexaClientManager.SKILL_STAGE_LIVE -> Skill is live.
     * @param capabilities List of capability strings.
     * @return  {@link AlexaClientManager}
     */
    public synchronized AlexaClientManager initialize(Context applicationContext, String skillId, String skillStage,
                                         List<String> capabilities) {

        // Checked before the initialized branch, so even repeat calls with a null or empty list
        // throw.
        if (capabilities == null || capabilities.isEmpty()) {
            throw new IllegalArgumentException("At least one capability must be provided!");
        }

        String newCapabilitiesHashValue = md5(capabilities);
        // Only the first successful caller runs full setup; later calls only compare
        // capability hashes and return early.
        if (isLibraryInitialized.get()) {
            // capabilitiesHashValue was set before the flag during the first full setup, so it is
            // non-null here.
            if (capabilitiesHashValue.equals(newCapabilitiesHashValue)) {
                Log.i(TAG, "Library had been initialized already!");
            } else {
                StringBuilder detailInfo = new StringBuilder();
                detailInfo.append("Capabilities are changed. Restart the event manager!\n");
                detailInfo.append("Capabilities:\n");
                for (String cap : capabilities) {
                    detailInfo.append("with " + cap + "\n");
                }

                Log.i(TAG, detailInfo.toString());
                capabilitiesHashValue = newCapabilitiesHashValue;

                // Copied so later edits to the caller's list don't change what addCapabilities
                // sends.
                this.capabilities = new ArrayList<>(capabilities);
                this.eventManager.reset();
            }

            return this;
        }

        // These checks run before the initialized flag is set, so if one throws, a later call
        // runs full setup again.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Valid application context must be provided!");
        }

        if (TextUtils.isEmpty(skillId)) {
            throw new IllegalArgumentException("Valid skill id must be provided!");
        }

        if (TextUtils.isEmpty(skillStage)) {
            throw new IllegalArgumentException("Valid skill stage must be provided!");
        }

        capabilitiesHashValue = newCapabilitiesHashValue;
        // Uses the context as passed, even when it is an Activity; the context kept for later is
        // chosen below.
        this.sharedPreferences = applicationContext.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        this.authManager = new AlexaClientAuthManager();
        this.eventManager = new AlexaClientEventManager();
        // Built after authManager and sharedPreferences because it takes both.
        this.endpointProvider = new AlexaApiEndpointProvider(authManager, sharedPreferences);
        this.skillId = skillId;
        this.skillStage = skillStage;

        this.capabilities = new ArrayList<>(capabilities);

        // An Activity is swapped for its application context so the singleton does not keep the
        // Activity; the cast to Application below depends on this.
        if (applicationContext instanceof Activity) {
            Log.i(TAG, "You are calling VSK initialize() from Activity."
                    + "We are recommend to call it from your Application.onCreate() function!");
            this.applicationContext = applicationContext.getApplicationContext();
        } else {
            this.applicationContext = applicationContext;
        }

        Log.i(TAG, "Alexa Client Manager Initialization Started!");
        showClientVersion();

        StringBuilder detailInfo = new StringBuilder();
        detailInfo.append("SkillId:" + skillId + "\n");
        detailInfo.append("SkillStage:" + skillStage + "\n");
        // Only whether an instance id exists is logged, not its value.
        detailInfo.append("has ApplicationInstanceId: " + (!TextUtils.isEmpty(applicationInstanceId)) + "\n");
        detailInfo.append("endpointId:" + AlexaClientEventManager.getEndpointId() + "\n");
        detailInfo.append("Capabilities:\n");
        for (String cap : capabilities) {
            detailInfo.append(" with " + cap + "\n");
        }

        Log.i(TAG, detailInfo.toString());

        // Throws ClassCastException if the stored context is not an Application; since the flag is
        // not set yet, a later call with a suitable context runs setup again.
        Application application = (Application) this.applicationContext;
        application.registerActivityLifecycleCallbacks(new AlexaClientLifecycleManager());
        AlexaClientLifecycleManager.startBackgroundChecking();
        authManager.startLWA();
        // Set last so any exception above leaves the manager uninitialized.
        isLibraryInitialized.set(true);

        return this;
    }

    /**
     * Specify whether alexa is enabled.
     * @param alexaEnabled Specifies whether alexa is enabled (true) or disabled (false)
     * @return  {@link AlexaClientManager}
     */
    public AlexaClientManager setAlexaEnabled(boolean alexaEnabled) {
        Log.i(TAG, "setAlexaEnabled as " + alexaEnabled);

        // Does not check initialization; the change goes straight to the static event manager.
        AlexaClientEventManager.onAlexaEnabledChanged(alexaEnabled);

        return this;
    }

    /**
     * Specify whether Down Channel is ready to communicate with the client application.
     * @param isDownChannelReady Indicates whether Down Channel is ready
     * @param applicationInstanceId Instance Id of the application associating with the Down Channel.
     *                              Required if Down Channel if ready (true), otherwise this value is ignored.
     * @return Returns {@link AlexaClientManager AlexaClientManager}
     */
    public AlexaClientManager setDownChannelReady(boolean isDownChannelReady, String applicationInstanceId) {
        Log.i(TAG, "setDownChannelReady as " + isDownChannelReady);

        if (isDownChannelReady) {
            // The id is only required and stored when the channel is ready; with false it is
            // ignored and any stored id is kept.
            if (TextUtils.isEmpty(applicationInstanceId)) {
                throw new IllegalArgumentException("Valid application instance id must be provided when setDownChannelReady as True!");
            } else {
                Log.i(TAG, "ApplicationInstanceId set.");
                if (AlexaClientEventManager.isDiscoveryEventPosted()) {
                    // Case-insensitive, so "ABC" followed by "abc" counts as the same instance and
                    // causes no reset. A different id replaces the stored one, resets the event
                    // manager and clears the discovery event's posted state.
                    if (!this.applicationInstanceId.equalsIgnoreCase(applicationInstanceId)) {
                        this.applicationInstanceId = applicationInstanceId;
                        eventManager.reset();

                        // Property of the discovery event
                        AlexaClientEventProperty eventProperty = AlexaClientEventManager.getEventProperty(0);
                        if (eventProperty.getValue()) {
                            //Already posted, reset the posting state
                            eventProperty.setValue(false);
                        }
                    }
                } else {
                    this.applicationInstanceId = applicationInstanceId;

                    //Try to post discovery
                    AlexaClientEventManager.onApplicationInstanceIdSet();
                }
            }
        }
        // Runs on every path that does not throw, including when the id was unchanged.
        AlexaClientEventManager.onDownChannelReadyChanged(isDownChannelReady);

        return this;
    }

    /**
     * Does not store the preference.
     * @param key    The key of the preference
     * @param value  The value for the key
     * @return AlexaClientManager
     */
    AlexaClientManager setPreference(String key, String value) {
        return this;
    }

    enum EventType {
        EVENT_TYPE_DISCOVERY,
        EVENT_TYPE_STATUS_DOWN_CHANNEL_READY,
        EVENT_TYPE_STATUS_ALEXA_ENABLED,
        EVENT_TYPE_STATUS_VISIBILITY,
        EVENT_TYPE_USER
    }

    interface AuthManager {
        boolean isUserActive();

        String getAccessToken();

        boolean refreshAccessToken();

        void startLWA();

        void onCreate(Activity activity);

        void onStart(Activity activity);

        void onResume(Activity activity);
    }

    interface EventManager {
        /**
         * Send an event. The caller must provide proper payload for the event.
         */
        boolean sendMessage(EventType eventType, String eventPayload);

        boolean sendMessage(EventType eventType, boolean isAlexaUsable, String eventPayload);

        void onAuthCompleted();

        void onVisibilityChanged(boolean isVisible);

        void reset();
    }

    /**
     * The holder class is only loaded on the first getSharedInstance call, and JVM class
     * initialization builds INSTANCE once even with concurrent callers.
     */
    private static class AlexaClientManagerHolder {
        static final AlexaClientManager INSTANCE = new AlexaClientManager();
    }
}
