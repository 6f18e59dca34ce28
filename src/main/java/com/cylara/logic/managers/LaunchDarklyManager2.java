/*
 * Wraps the LaunchDarkly client that holds the app's feature flags, together with the user's
 * mParticle audiences and an identify post to the backend. init builds the client for an anonymous
 * user, stores the Volley queue and calls fetchAudiences; when the "remove-conveyor" flag is off,
 * the audience response is parsed, the LaunchDarkly user is identified again with those audience
 * ids, and every current flag value is posted to the backend "/identify" endpoint. All state is
 * static and shared, and the flag getters read ldClient directly, so init must run before any of
 * them.
 */
package com.cylara.logic.managers;

import android.app.Application;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.launchdarkly.android.LDClient;
import com.launchdarkly.android.LDConfig;
import com.launchdarkly.android.LDUser;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.logic.network.HttpRequests;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.logic.util.DeviceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchDarklyManager2 {

    /**
     * Set only by init; every flag getter dereferences it.
     */
    private static LDClient ldClient;
    /**
     * Snapshot of all flags, taken again just before each backend identify post.
     */
    private static Map<String, ?> flags;
    /**
     * Replaced as a whole by each parseAudiences call and sent as the "MpAudiences" custom
     * attribute by identifyLdUser.
     */
    private static ArrayList<Number> audienceIds;
    /**
     * The Volley queue every audience and identify request goes through; init sets it before the
     * first fetchAudiences.
     */
    private static RequestQueue requestQueue;

    // region Connection and Property listeners

    // region Audiences Lookup Listeners

    /**
     * Listener handling the mParticle response with the list of user's Audiences
     *
     */
    private static Response.Listener<JSONObject> audienceListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            // A JSONException from parseAudiences skips both the LaunchDarkly identify and the
            // backend post, because both follow it in the same try block.
            try {
                timber.log.Timber.d("[LaunchDarklyManager] Audience onResponse");

                parseAudiences(response);

                updateLdUser();

                syncAmplitudeIdentity();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Logs the Amplitude response on success
     */
    private static Response.Listener<String> amplitudeListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            timber.log.Timber.d("[LaunchDarklyManager] Amplitude onResponse");
        }
    };

    /**
     * Logs the Amplitude response on error
     */
    private static Response.ErrorListener amplitudeErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            timber.log.Timber.e("[LaunchDarklyManager] Amplitude onErrorResponse: %s", error.getMessage());
        }
    };

    /**
     * Handles a failed audience lookup by syncing the Amplitude identity without audiences.
     */
    private static Response.ErrorListener audienceErrorListener = new Response.ErrorListener() {
        // On any Volley error only the backend post runs; the LaunchDarkly user is not identified
        // again and keeps whatever audiences it last had.
        @Override
        public void onErrorResponse(VolleyError error) {

            //meaning no audiences;
            syncAmplitudeIdentity();

            timber.log.Timber.e("[LaunchDarklyManager] Audience onErrorResponse: %s",error.getMessage());
        }
    };

    // endregion

    // endregion

    // region flag methods

    public static boolean isBrandTileAnimationEnabled() {
        // False whenever the device is low power and the "low-power-device" flag is on (that flag
        // defaults to true), and false when "video-previews" is off; only then does
        // "Brand-Tile-Animation", default false, decide. For example, a low-power device with
        // default flag values always gets false.
        return !(DeviceType.getInstance().isLowPower() && isLowPowerDevice()) && isVideoPreviewsEnabled() && ldClient.boolVariation("Brand-Tile-Animation", false);
    }

    private static boolean isVideoPreviewsEnabled() {
        return ldClient.boolVariation("video-previews", true);
    }

    public static boolean isAppleSignInEnabled() {
        return ldClient.boolVariation("apple-sign-in", false);
    }

    private static boolean isConveyorRemoved() {
        return ldClient.boolVariation("remove-conveyor", false);
    }

    public static boolean isKinesisLoggingEnabled() {
        return ldClient.boolVariation("kinesis-logging", false);
    }

    public static boolean isPreviewSlidesEnabled() {
        // Needs both "video-previews" and "Preview-Slides"; unlike the preview show and video
        // checks, it ignores the low-power gate.
        return isVideoPreviewsEnabled() && ldClient.boolVariation("Preview-Slides", true);
    }

    public static boolean isLowPowerDevice() {
        return ldClient.boolVariation("low-power-device", true);
    }

    public static boolean isLanToggleEnabled() {
        return ldClient.boolVariation("settings_lan_toggle",true);
    }

    public static boolean isNewRelicTrackingEnabled() {
        return ldClient.boolVariation("newrelic_tracking", false);
    }

    public static boolean isNotInPackageMessagingEnabled() {
        return ldClient.boolVariation("not-in-package-messaging", false);
    }

    public static boolean isOnboardingEnabled() {
        return ldClient.boolVariation("enable-onboarding", false);
    }

    /**
     * Checks to see if cell toggle for personalized providers is enabled or disabled
     */
    public static boolean isPersonalizedProvidersEnabled() {
        return ldClient.boolVariation("enable-personalized-providers",true);
    }

    public static boolean isPersonalizationRemoved() {
        return ldClient.boolVariation("remove-personalization", false);
    }

    public static boolean isProfileTransitionPageEnabled() {
        return ldClient.boolVariation("Profile-Informative-Transition-Page", false);
    }

    public static boolean isPreviewShowEnabled() {
        // Same three-part gate as the brand tile check, but the last flag defaults to true, so a
        // device that is not low power gets true with all flags at their defaults.
        return !(DeviceType.getInstance().isLowPower() && isLowPowerDevice()) && isVideoPreviewsEnabled() && ldClient.boolVariation("Preview-Show", true);
    }

    public static boolean isPreviewVideoEnabled() {
        // Uses the same gate as isPreviewShowEnabled, ending with the "Preview-Video" flag.
        return !(DeviceType.getInstance().isLowPower() && isLowPowerDevice()) && isVideoPreviewsEnabled() && ldClient.boolVariation("Preview-Video", true);
    }

    public static boolean isAdobeMalformedResponseReportingEnabled(){
        return ldClient.boolVariation("enable-adobe-malformed-response-reporting", false);
    }

    public static boolean isPeacockSettingsLinkEnabled() {
        return ldClient.boolVariation("peacock-settings-link", false);
    }

    // Names under which the player configuration callers read the flags above.
    public static long getPlayerConfigFlags() {
        return getConfigStaleTimeout();
    }

    public static long getPlayerConfigVersion() {
        return getConfigNeedsUpdateTimeout();
    }

    public static boolean isMalformedResponseReportingEnabled() {
        return isAdobeMalformedResponseReportingEnabled();
    }

    /** Whether the provider list is preloaded personalized. */
    public static boolean getPreloadConfigKey() {
        return isPersonalizedProvidersEnabled();
    }

    /** Reads the audiences again, which re-identifies the LaunchDarkly user with them. */
    public static void refresh() {
        fetchAudiences();
    }

    /** A watched video can move the user into other audiences: they are read again when it closes. */
    public static void onVideoClosed() {
        refresh();
    }

    public static long getConfigNeedsUpdateTimeout() {
        return ldClient.intVariation("config-needs-update-timeout-seconds", 300);
    }

    public static long getConfigStaleTimeout() {
        // The default 1209600 equals 14 days when read as seconds, as the flag key names them.
        return ldClient.intVariation("config-stale-timeout-seconds", 1209600);
    }

    public static long getEndCardTimer() {
        return ldClient.intVariation("end-card-timer", 15);
    }

    public static JsonArray getOnboardingOrder() {
        // If the flag does not hold an array, getAsJsonArray throws. The default is an empty
        // array.
        return ldClient.jsonVariation("onboarding-order", new JsonArray()).getAsJsonArray();
    }

    // endregion

    // region LD Users and Properties mappers

    // region App Version Mapper

    private static int getAppVersionCode() {
        StringBuilder build = new StringBuilder();
        String[] array = AppConfig.getInstance().getPlatform().split("-")[0].split("\\.");
        build.append(array[0]);
        for (int i = 1; i < array.length; i++) {
            build.append(String.format(Locale.getDefault(), "%03d", Integer.parseInt(array[i])));
        }
        return Integer.valueOf(build.toString());
    }

    // endregion

    // region Custom Properties Mapping

    private static Map<String,?> fetchAllFlags() {
        return ldClient.allFlags();
    }

    @NonNull
    private static JSONObject buildUserPayload(ArrayList<String> flags) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("user_id",
                    MParticleAuthManager.getInstance().getUserId());
            payload.put("user_properties",
                    buildUserProperties(flags));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payload;
    }

    private static JSONObject buildUserProperties (ArrayList<String> flags) {
        JSONObject properties = new JSONObject();

        try {
            JSONArray ldFlags = new JSONArray(flags);
            properties.put(getPlatformFlagsName(), ldFlags);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return properties;
    }

    @NonNull
    private static String getPlatformFlagsName() {
        int type = DeviceType.getInstance().getType();
        String platformFlags;

        switch (type) {
            case 0:
            case 1:
                platformFlags = "Android Feature Flags";
                break;
            case 2:
                platformFlags = "Fire Tablet Feature Flags";
                break;
            case 3:
                platformFlags = "Android TV Feature Flags";
                break;
            case 4:
                platformFlags = "Fire TV Feature Flags";
                break;
            default:
                platformFlags = "EMPTY";
                break;

        }

        return platformFlags;
    }

    /**
     * Flattens each flag into "key::value", for example "apple-sign-in::true", in the map's
     * iteration order.
     */
    private static ArrayList<String> mapFlags(Map<String, ?> flags) {
        ArrayList<String> ldFlags = new ArrayList<>();
        Iterator iterator = flags.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry)iterator.next();
            ldFlags.add(mapElement.getKey() + "::" + mapElement.getValue());
        }

        timber.log.Timber.e("[LaunchDarklyManager] ldFlagsMapper: %s", ldFlags.toString());
        return ldFlags;
    }

    // endregion

    // region Custom Audiences

    /**
     * Parse the audience list that we get back from MParticle to set the custom audience array
     *
     * @param response : JSONObject from a volley request to mparticle with the current user's audience list
     * @throws JSONException
     */
    private static void parseAudiences(JSONObject response) throws JSONException {
        // Replaced before parsing, so an exception part way leaves only the ids read so far; an
        // empty "audiences" array leaves an empty list and the user is identified with no
        // audiences.
        audienceIds = new ArrayList<>();
        JSONArray audienceArray = response.getJSONArray("audiences");
        for (int i = 0; i < audienceArray.length(); i++) {
            audienceIds.add((Integer) audienceArray.getJSONObject(i).get("audience_id"));
        }
    }

    // endregion

    // region LD LateInit

    private static void identifyLdUser() {
        // Re-identifies under the mParticle user id rather than the anonymous id init used, adding
        // the parsed audiences as the "MpAudiences" custom numbers.
        LDUser user = new LDUser.Builder(String.valueOf(MParticleAuthManager.getInstance().getUserId()))
                .customNumber("MpAudiences", audienceIds)
                .custom("Product", AppConfig.getInstance().getMparticleAppName())
                .custom("App Version", getAppVersionCode())
                .build();
        ldClient.identify(user);
    }

    private static void sendAmplitudeIdentify() {
        // Flags are read at the moment of the post and kept in the shared flags field.
        flags = fetchAllFlags();
        ArrayList<String> flagList = mapFlags(flags);

        HttpRequests.post(AppConfig.getInstance().getBackendBaseUrl() + "/identify",
                          amplitudeListener,
                          amplitudeErrorListener,
                          requestQueue,
                          buildUserPayload(flagList).toString());
    }

    // endregion

    // region LD Init

    static void updateLdUser() {
        identifyLdUser();
    }

    static void syncAmplitudeIdentity() {
        sendAmplitudeIdentify();
    }

    public static void fetchAudiences() {
        // With "remove-conveyor" on, nothing is fetched, so the user is neither re-identified nor
        // posted to the backend.
        if (!isConveyorRemoved()) {
            HttpRequests.get("?mpid=",
                             audienceListener,
                             audienceErrorListener,
                             requestQueue);
        }
    }

    /**
     * Initialize LaunchDarkly for JAVA flag management
     *
     * @param app                 : Application Instance
     * @param mobileKey           : LaunchDarkly mobile key
     * @param mParticleAnonymousId: The mParticle ID of the user. User relevant identifiers here
     * @param timeoutInSeconds    : Timeout passed to LDClient.init
     */
    public static void init(Application app, String mobileKey, String mParticleAnonymousId, int timeoutInSeconds) {
        // The first user is keyed by the anonymous id passed in and carries the product name and
        // app version; audiences and the mParticle user id come later through identifyLdUser.
        LDConfig config = new LDConfig.Builder()
                .setMobileKey(mobileKey)
                .build();

        ldClient = LDClient.init(
                app,
                config,
                new LDUser.Builder(mParticleAnonymousId)
                        .custom("Product", AppConfig.getInstance().getMparticleAppName())
                        .custom("App Version", getAppVersionCode())
                        .build()
                ,timeoutInSeconds);

        // The queue must be set before fetchAudiences, which passes it to the request; ldClient
        // must exist first as well, because fetchAudiences reads the "remove-conveyor" flag.
        requestQueue = RequestQueueProvider.getInstance().getRequestQueue(app);
        fetchAudiences();
    }

    // endregion

    // endregion
}
