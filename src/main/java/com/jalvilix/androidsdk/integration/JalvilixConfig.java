package com.jalvilix.androidsdk.integration;

import android.content.Context;
import android.view.View;

import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Settings of the video SDK, one instance per process, kept in one JSON tree (toJSON()). Each
 * ad or analytics plugin reads its parameters under "plugins/<name>/"; a plugin is active when
 * its object is in the tree. The backend API addresses are under "api/".
 */
public class JalvilixConfig {

    public static final String TAG = "JalvilixSDK";

    /** Ordinal of the LogLevel in force. */
    public static int logLevel = LogLevel.error.ordinal();

    /**
     * Static and shared by every instance and every PluginConfig, so all readers see one tree.
     */
    private static final JSONObject tree = new JSONObject();
    private static JalvilixConfig instance;

    /**
     * Ordered from least to most verbose. Reordering or inserting shifts every level stored as an
     * ordinal in logLevel.
     */
    public enum LogLevel { off, fatal, error, warning, info, debug }

    /** Plugins; the name is the key of the plugin object under "plugins". */
    public enum Plugin {
        /**
         * The names are the JSON keys under "plugins/", so renaming a constant changes where its
         * settings are read from.
         */
        adobepass, comscore, comscorevce, dfp, freewheel, googleanalytics, googledcm, jalvilixrt, moat,
        nielsendcr, nielsenocr, nielsentvr, openpixel, vpaid
    }

    public enum UserInfo {
        /**
         * The names must stay camelCase, since getPostObjectKey() derives the request keys from
         * them.
         */
        deviceId, encryptedHomezip, homezip, maxRating, mvpdId, mvpdToken;

        /** The key of this value in the backend's request object ("mvpdId" is sent as "mvpd_id"). */
        public String getPostObjectKey() {
            return toUnderScoreCase(name());
        }
    }

    /** Kinds of authorization a load must pass. */
    public enum AuthParams { mvpd, tve }

    /**
     * The names are the keys under "api/", underscores included.
     */
    public enum ApiParam { video, tve, time, seckey, event_metadata_by_upid, event_metadata_by_mcpeventid }

    public enum AdobeParam { resource_id }

    public enum ComscoreParam { c2, c3, c4, appname, brandname, publisher_secret }

    public enum ComscoreVCEParam { }

    public enum DFPParam { server_url, prerollAdTag }

    /** Settings of client-side DFP ads, under "plugins/dfp/clientSide". */
    public enum DFPClientParam { adTagUrl, customParams }

    /** Nielsen settings of the heartbeat plugin, under "plugins/heartbeat/nielsen". */
    public enum HeartbeatNielsenParams { assetID, program, title, length, segB, segC, adLoadType, adModel, airDate, isFullEpisode, vcID, channel }

    /** Heartbeat video fields; the value names the key of the video's derived metadata. */
    public enum HeartbeatFields {
        videoId("mcp_id"), videoName("def_title"), videoLength("duration"), streamType("video_type");

        private final String value;

        HeartbeatFields(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum FWParam { server_url, video_asset_id }

    public enum GoogleAnalyticsParam { tracker_id }

    public enum GoogleDCMParam { }

    /** Custom dimensions of the Google Analytics events; each has an index in the property. */
    public enum GoogleAnalyticsCustomDimensionFields { videoSecondsViewed }

    /** Custom metrics of the Google Analytics events; each has an index in the property. */
    public enum GoogleAnalyticsCustomMetricFields {
        videoPlayerLoad, videoStart, videoContentPlay, videoComplete, videoPause, videoView10SecondsCheckPoint,
        videoView25CheckPoint, videoView50CheckPoint, videoView75CheckPoint, videoAdStart, videoAdComplete
    }

    public enum JalvilixRTParam { service_url, owner_id, mcp_id, timeout_value }

    public enum MoatParam { partnerCode }

    public enum NielsenDCRParam { app_id, app_name, app_version, channel, sf_code }

    public enum NielsenOCRParam { }

    public enum NielsenTVRParam { app_id, app_name, app_version, sf_code }

    public enum OpenPixelParam { }

    public enum VpaidParam { adUrl }

    public String anvack;
    public String secKey;

    public final Video video = new Video();
    public final Ui ui = new Ui();
    public final Plugins plugin = new Plugins();
    public final UserInfoValues userInfo = new UserInfoValues();
    public final Access access = new Access();
    /**
     * Not tied to a Plugin (null), so its settings sit at "api/" rather than under "plugins/".
     */
    public final PluginConfig api = new PluginConfig("api/", new JSONObject(), null, ApiParam.class);
    public final AdobePassConfig adobepass = new AdobePassConfig();
    public final ComscoreConfig comscore = new ComscoreConfig();
    public PluginConfig comscoreVCE = plugin(Plugin.comscorevce, ComscoreVCEParam.class);
    public final DFPConfig dfp = new DFPConfig();
    public final FreewheelConfig freewheel = new FreewheelConfig();
    public final GoogleAnalyticsConfig googleAnalytics = new GoogleAnalyticsConfig();
    public final PluginConfig googleDCM = plugin(Plugin.googledcm, GoogleDCMParam.class);
    public final PluginConfig jalvilixRT = plugin(Plugin.jalvilixrt, JalvilixRTParam.class);
    public final MappedPluginConfig moat = new MappedPluginConfig(Plugin.moat, MoatParam.class);
    public final NielsenDCRConfig nielsenDCR = new NielsenDCRConfig();
    public PluginConfig nielsenOCR = plugin(Plugin.nielsenocr, NielsenOCRParam.class);
    public final MappedPluginConfig nielsenTVR = new MappedPluginConfig(Plugin.nielsentvr, NielsenTVRParam.class);
    public PluginConfig openPixel = plugin(Plugin.openpixel, OpenPixelParam.class);
    public final PluginConfig vpaid = plugin(Plugin.vpaid, VpaidParam.class);
    public final HeartbeatConfig heartbeat = new HeartbeatConfig();
    public final ConvivaConfig conviva = new ConvivaConfig();
    public final OpenMeasurementConfig openMeasurement = new OpenMeasurementConfig();
    /** The application context the SDK was set up with; plugins that need one read it here. */
    public WeakReference<Context> context = new WeakReference<>(null);

    public static synchronized JalvilixConfig getInstance() {
        if (instance == null) {
            instance = new JalvilixConfig();
        }
        return instance;
    }

    /** The whole settings tree; changes to it are the settings' changes. */
    public static JSONObject toJSON() {
        // Returns the live tree and not a copy, so editing it changes every reader's settings at
        // once.
        return tree;
    }

    /** Nielsen OCR needs no set-up beyond its settings; the context is where its tags would be sent from. */
    public void initNielsenOcr(Context context) {
        AnvtLog.d(TAG, "Nielsen OCR enabled" + (context == null ? " without a context" : ""));
    }

    /** comScore VCE needs no set-up beyond its settings. */
    public void initComscoreVce(Context context) {
        AnvtLog.d(TAG, "comScore VCE enabled" + (context == null ? " without a context" : ""));
    }

    /** The open pixel needs no set-up beyond its settings. */
    public void initOpenPixel() {
        AnvtLog.d(TAG, "Open pixel enabled");
    }

    static String pluginPath(Plugin plugin) {
        // Ends in '/', e.g. "plugins/dfp/", so a key can be appended directly.
        return "plugins/" + plugin.name() + "/";
    }

    private static PluginConfig plugin(Plugin plugin, Class<? extends Enum<?>> params) {
        return new PluginConfig(pluginPath(plugin), new JSONObject(), plugin, params);
    }

    public static boolean hasUpperCase(String key) {
        return !key.equals(key.toLowerCase(Locale.US));
    }

    public static boolean containsUnderScore(String key) {
        return key.contains("_");
    }

    /** "appName" becomes "app_name". */
    public static String toUnderScoreCase(String key) {
        // Only a lower-case letter or digit followed by a capital is split: "mvpdId" gives
        // "mvpd_id" and "adTagURL" gives "ad_tag_url", but "URLPath" gives "urlpath".
        return key.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.US);
    }

    /** "app_name" becomes "appName". */
    public static String toCamelCase(String key) {
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : key.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                // Not an exact inverse of toUnderScoreCase: "ad_tag_url" gives "adTagUrl", doubled
                // underscores collapse, a trailing one is dropped, and "_id" gives "Id".
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    /** Playback settings; times are in milliseconds unless named otherwise. */
    public static class Video {
        public boolean isImaSdkEnabled;
        public boolean isImaOmidEnabled;
        /** Whether ad tracking beacons are sent. */
        public boolean isAdTrackingEnabled = true;
        public boolean restartWhenCompleted;
        /** How long metadata of a new stream is waited for. */
        public long metadataLookupTimeout = 5000;
        /** A channel reload inside this time after a load counts as failover. */
        public long failoverTimeout = 30000;
        /** Period of the program-id (UPID) checks, in seconds. */
        public double upidPeriod = 10;
        public String drmLicenseUrl;
        public String drmLicenseType;
    }

    /** Player-screen settings. */
    public static class Ui {
        public boolean isExternalCCActive;
        /** Seconds by which external captions are shown early. */
        public double externalCCDisplayOffset;
        public boolean isVrPlayerActive;
        public boolean isChromecastActive;
        public boolean isAdWebViewEnabled;
        public boolean isAdClickPopupActive;
        /** App views over the player that measurement must not count as covering it. */
        public ArrayList<View> friendlyObstructionViews = new ArrayList<>();
    }

    /** Which plugins are in the tree. */
    public static class Plugins {
        public boolean isActive(Plugin plugin) {
            JSONObject plugins = tree.optJSONObject("plugins");
            // Any object counts, even an empty one. A non-object value such as true leaves the
            // plugin inactive.
            return plugins != null && plugins.optJSONObject(plugin.name()) != null;
        }
    }

    /** The signed-in user's values sent with requests. */
    public static class UserInfoValues {
        private final Map<UserInfo, String> values = new HashMap<>();

        public synchronized String getUserInfo(UserInfo key) {
            String value = values.get(key);
            // An unset key or a null value gives "", so callers can send the result without a null
            // check.
            return value != null ? value : "";
        }

        public synchronized void setUserInfo(UserInfo key, String value) {
            values.put(key, value);
        }
    }

    /**
     * Which authorizations a load must pass: "access/<kind>" false turns one off; every kind is
     * required unless the tree says so.
     */
    public static class Access {
        public boolean isAuthorizationEnabled(AuthParams kind) {
            JSONObject access = tree.optJSONObject("access");
            // Missing "access" or a missing kind means required, so only an explicit false
            // disables a check.
            return access == null || access.optBoolean(kind.name(), true);
        }
    }

    /** Adobe Pass settings; "tempPassMvpds" lists the MVPD ids that are temporary passes. */
    public static class AdobePassConfig extends PluginConfig {
        AdobePassConfig() {
            super(pluginPath(Plugin.adobepass), new JSONObject(), Plugin.adobepass, AdobeParam.class);
        }

        public boolean isTempPass(String mvpdId) {
            JSONObject adobepass = findObject(pluginPath(Plugin.adobepass));
            String list = adobepass != null ? adobepass.optString("tempPassMvpds", "") : "";
            // Checked after the list is read. A null or empty id never matches, even against an
            // empty entry.
            if (mvpdId == null || mvpdId.isEmpty()) {
                return false;
            }
            // Entries are trimmed and compared case-insensitively: "A, b" matches "B".
            for (String id : list.split(",")) {
                if (id.trim().equalsIgnoreCase(mvpdId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Google Analytics settings; "customDimensions" and "customMetrics" map a field name to its
     * index, and a field not listed keeps the index the caller gives.
     */
    public static class GoogleAnalyticsConfig extends PluginConfig {
        /** Custom dimensions of the video events: dimension index to macro. */
        public JSONObject mVideoCustomDimensionContext;

        GoogleAnalyticsConfig() {
            super(pluginPath(Plugin.googleanalytics), new JSONObject(), Plugin.googleanalytics, GoogleAnalyticsParam.class);
        }

        private int index(String group, String field, int defaultIndex) {
            JSONObject plugin = findObject(pluginPath(Plugin.googleanalytics));
            JSONObject indexes = plugin != null ? plugin.optJSONObject(group) : null;
            // A missing group or field keeps defaultIndex. optInt also accepts numeric strings.
            return indexes != null ? indexes.optInt(field, defaultIndex) : defaultIndex;
        }

        public int getCustomDimensionKey(GoogleAnalyticsCustomDimensionFields field, int defaultIndex) {
            return index("customDimensions", field.name(), defaultIndex);
        }

        public int getCustomMetricKey(GoogleAnalyticsCustomMetricFields field, int defaultIndex) {
            return index("customMetrics", field.name(), defaultIndex);
        }
    }

    /** FreeWheel settings and the custom data sent with the ad request. */
    public static class FreewheelConfig extends PluginConfig {
        FreewheelConfig() {
            super(pluginPath(Plugin.freewheel), new JSONObject(), Plugin.freewheel, FWParam.class);
        }

        public boolean setFWParam(FWParam key, String value) {
            return setParam(key.toString(), value);
        }

        public JSONObject getFWCustomData() {
            JSONObject freewheel = findObject(pluginPath(Plugin.freewheel));
            return freewheel != null ? freewheel.optJSONObject("customData") : null;
        }
    }

    /** A plugin whose tracker maps its fields from video metadata by mMappingData (field to macro). */
    public static class MappedPluginConfig extends PluginConfig {
        public JSONObject mMappingData;

        MappedPluginConfig(Plugin plugin, Class<? extends Enum<?>> params) {
            super(pluginPath(plugin), new JSONObject(), plugin, params);
        }
    }

    /** comScore settings; mapping gives the comScore label for each macro. */
    public static class ComscoreConfig extends PluginConfig {
        public JSONObject mapping = new JSONObject();

        ComscoreConfig() {
            super(pluginPath(Plugin.comscore), new JSONObject(), Plugin.comscore, ComscoreParam.class);
        }
    }

    /** Nielsen DCR settings; the context data map metadata fields of content and ads to macros. */
    public static class NielsenDCRConfig extends PluginConfig {
        public JSONObject mContentContextData;
        public JSONObject mAdContextData;

        NielsenDCRConfig() {
            super(pluginPath(Plugin.nielsendcr), new JSONObject(), Plugin.nielsendcr, NielsenDCRParam.class);
        }
    }

    /**
     * DFP settings: the ad tag and custom parameters of client-side ads under "clientSide", the key
     * values sent to the backend under "keyValues", and the IMA timeouts that initialize() reads.
     */
    public static class DFPConfig extends PluginConfig {
        /** IMA timeouts in milliseconds; null keeps the IMA default. */
        public static class ClientSide {
            public Float vastLoadTimeout;
            public Float adsRequestTimeout;
            public Float loadVideoTimeout;
        }

        public final ClientSide clientSide = new ClientSide();

        DFPConfig() {
            super(pluginPath(Plugin.dfp), new JSONObject(), Plugin.dfp, DFPParam.class);
        }

        private JSONObject clientSideJson() {
            JSONObject dfp = findObject(pluginPath(Plugin.dfp));
            return dfp != null ? dfp.optJSONObject("clientSide") : null;
        }

        public String getDFPClientParam(DFPClientParam param) {
            JSONObject json = clientSideJson();
            if (json == null || !json.has(param.name())) {
                return null;
            }
            Object value = json.opt(param.name());
            // Non-string values come back as their JSON text, e.g. a customParams object
            // serialized.
            return value != null ? value.toString() : null;
        }

        public HashMap<String, String> getDFPKeyValues() {
            // A new map on each call, so callers may change it freely.
            HashMap<String, String> keyValues = new HashMap<>();
            JSONObject dfp = findObject(pluginPath(Plugin.dfp));
            JSONObject json = dfp != null ? dfp.optJSONObject("keyValues") : null;
            if (json != null) {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    keyValues.put(key, json.optString(key));
                }
            }
            return keyValues;
        }

        /** Reads the client-side timeouts; true when the settings could be read. */
        public boolean initialize() {
            JSONObject json = clientSideJson();
            // Each call overwrites all three timeouts, so a key that is gone resets its timeout to
            // null (the IMA default).
            clientSide.vastLoadTimeout = optFloat(json, "vastLoadTimeout");
            clientSide.adsRequestTimeout = optFloat(json, "adsRequestTimeout");
            clientSide.loadVideoTimeout = optFloat(json, "loadVideoTimeout");
            return true;
        }

        private static Float optFloat(JSONObject json, String key) {
            // A key that is present but not numeric gives NaN rather than null.
            return json != null && json.has(key) ? (float) json.optDouble(key) : null;
        }
    }

    /** Heartbeat settings: the Nielsen parameters and the context data of video, chapters and ads. */
    public static class HeartbeatConfig {
        /**
         * Reads "plugins/heartbeat/nielsen/", outside the Plugin enum, so it has no plugin of its
         * own.
         */
        public final PluginConfig heartbeatNielsen = new PluginConfig("plugins/heartbeat/nielsen/", new JSONObject(), null, HeartbeatNielsenParams.class);
        public JSONObject mVideoContextData;
        public JSONObject mChapterContextData;
        public JSONObject mAdContextData;
        public boolean mIsAdTrackingEnabled;
        public boolean mIsChapterTrackingEnabled;
    }

    /** Conviva settings; context and mapping give the Conviva tags for each macro. */
    public static class ConvivaConfig {
        public String customerKey;
        public String gatewayUrl;
        public String logLevel;
        public JSONObject context;
        public JSONObject mapping;
    }

    /** Open Measurement settings: the partner, the OM SDK build's namespace and the service script. */
    public static class OpenMeasurementConfig {
        public String namespace;
        public String partnerName;
        public String partnerAppVersion;
        public String omidJsServiceUrl;
        public String omidApiVersion;
    }
}
