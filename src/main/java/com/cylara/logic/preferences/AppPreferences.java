/*
 * Keeps user and app settings in one private SharedPreferences file, reached through static
 * methods. init must run before any other method, since every read and write goes through
 * getPreferences, which returns what init stored. Typed setters and getters wrap setString,
 * setBoolean, getString and getFlag with fixed keys. Every write uses commit. Closed caption
 * settings are also held in a static cache that reads and writes share.
 */
package com.cylara.logic.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cylara.logic.model.CaptionStyle;

/**
 * Utility class for app preferences
 */
public class AppPreferences {

    /**
     * One Gson instance serves all closed caption JSON conversion.
     */
    private static Gson gson = new Gson();
    /**
     * Null until init runs; any method called earlier fails on it.
     */
    private static SharedPreferences sharedPreferences;
    public static void init(Context appContext) {
        // Every key in this class is read from and written to this one file, private to the app.
        sharedPreferences = appContext.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE);
    }

    /**
     * Holds the last caption settings read or written, so later reads skip JSON parsing; null
     * until then.
     */
    private static CaptionStyle closedCaptionsCache;

    /**
     * Get the service zip code
     *
     * @return service zip
     */
    public static String getServiceZip() {
        return getString("serviceZip");
    }

    public static void setServiceZip(String serviceZip) {
        setString("serviceZip", serviceZip);
    }

    public static String getLastSelectedMvpd() {
        return getString("last_selected_mvpd");
    }

    public static void setLastSelectedMvpd(String lastMvpd) {
        setString("last_selected_mvpd", lastMvpd);
    }

    /**
     * Get the preferred language.
     * English by default.
     */
    public static String getPreferredLanguage() {
        // Unlike getString, this read falls back to en rather than null.
        return getPreferences().getString("user_preferred_language", "en");
    }

    /**
     * Save preferred language
     */
    public static void setPreferredLanguage(String preferredLanguage) {
        setString("user_preferred_language", preferredLanguage);

    }

    public static void setMarketingScreenShown(boolean isShown) {
        setBoolean("marketing_screen_shown_first_time", isShown);
    }

    /**
     * Returns whether the fork screen has already been shown for live content
     *
     * @return true if it has been shown
     */
    public static boolean isForkScreenShownLive() {
        // False until setForkScreenShownLive(true) has stored the key, since getFlag defaults to
        // false.
        return getFlag("fork_screen_shown_first_time_live");
    }

    public static boolean isForkScreenShownVod() {
        return getFlag("fork_screen_shown_first_time_vod");
    }

    public static void setForkScreenShownLive(boolean isForkScreenShownLive) {
        setBoolean("fork_screen_shown_first_time_live", isForkScreenShownLive);
    }

    public static void setForkScreenShownVod(boolean isForkScreenShownVod) {
        setBoolean("fork_screen_shown_first_time_vod", isForkScreenShownVod);
    }

    public static void setZeroBounceVerify(Boolean isOnboardingScreenEnabled) {
        setBoolean("zero_bounce_verify", isOnboardingScreenEnabled);

    }

    /**
     * The caller chooses the value returned when the flag was never stored; the primitive result
     * is boxed back into Boolean.
     */
    public static Boolean getZeroBounceVerify(Boolean defaultValue) {
        return readFlag("zero_bounce_verify", defaultValue);
    }

    public static void setZeroBounceVerifyOverride(Boolean isOnboardingScreenEnabled) {
        setBoolean("zero_bounce_verify_override", isOnboardingScreenEnabled);
    }

    /**
     * Stored under its own key, apart from zero_bounce_verify; neither key changes the other here.
     */
    public static Boolean getZeroBounceVerifyOverride(Boolean defaultValue) {
        return readFlag("zero_bounce_verify_override", defaultValue);
    }

    public static void setForkScreenOption(String option) {
        setString("fork_screen_option_selected", option);
    }

    public static String getForkScreenOption() {
        return getString("fork_screen_option_selected");
    }


    /**
     * The no and yes VOD choices are two independent keys, so both can be true or both false.
     */
    public static boolean isNoTvProviderVod() {
        return getFlag("no_tv_provider_selected_for_vod");
    }

    public static boolean isYesTvProviderVod() {
        return getFlag("yes_tv_provider_selected_for_vod");
    }

    public static void setNoTvProviderVod(boolean isNoTvProviderVod) {
        setBoolean("no_tv_provider_selected_for_vod", isNoTvProviderVod);
    }

    public static void setYesTvProviderVod(boolean isYesTvProviderVod) {
        setBoolean("yes_tv_provider_selected_for_vod", isYesTvProviderVod);
    }

    public static void setNoTvProviderLive(boolean isNoTvProviderLive) {
        setBoolean("no_tv_provider_selected_for_live", isNoTvProviderLive);
    }

    public static void setYesTvProviderLive(boolean isYesTvProviderLive) {
        setBoolean("yes_tv_provider_selected_for_live", isYesTvProviderLive);
    }


    public static boolean isAmazonSignedInSuccessShown() {
        return getFlag("amazonsso_signed_in_success_screen_shown_first_time");
    }

    public static void setAmazonSignedInSuccessShown(boolean isAmazonSignedInSuccessShown) {
        setBoolean("amazonsso_signed_in_success_screen_shown_first_time", isAmazonSignedInSuccessShown);
    }

    public static boolean isAmazonProviderLinkedSuccessShown() {
        return getFlag("amazonsso_provider_linked_success_screen_shown_first_time");
    }

    public static void setAmazonProviderLinkedSuccessShown(boolean isAmazonProviderLinkedSuccessShown) {
        setBoolean("amazonsso_provider_linked_success_screen_shown_first_time", isAmazonProviderLinkedSuccessShown);
    }

    /**
     * Return if this is the first launch complete
     *
     * @return True if this is the first launch complete, false otherwise
     */
    public static boolean isFirstLaunchComplete() {
        // A missing key reads as false, so a fresh install reports the first launch as not
        // complete.
        return getFlag("first_launch_complete");
    }

    public static void setFirstLaunchComplete(boolean isFirstLaunchComplete) {
        setBoolean("first_launch_complete", isFirstLaunchComplete);
    }

    public static void setUserAuthenticated(boolean isUserAuthenticated) {
        setBoolean("preferences_user_is_authenticated", isUserAuthenticated);
    }

    /**
     * Returns true if the user is authenticated
     *
     * @return True if the user is authenticated
     */
    public static boolean isUserAuthenticated() {
        return getFlag("preferences_user_is_authenticated");
    }

    public static boolean isLanguageUnset() {
        // Checks presence, not value: after setPreferredLanguage even "en" counts as set, though
        // getPreferredLanguage already returns en for an unset key.
        return !sharedPreferences.contains("user_preferred_language");
    }

    /**
     * Increments first, then reads, so the count includes this call: the first call on a new key
     * returns 1, the third returns 3.
     */
    public static int recordAndGetCount(String key) {
        incrementCounter(key);

        return getPreferences().getInt(key, 1);
    }

    public static void setBroadcastCoastType(String broadcastCoastType) {
        setString("broadcastCoastType", broadcastCoastType);
    }

    public static String getBroadcastCoastType() {
        return getString("broadcastCoastType");
    }

    /**
     * Returns null for a missing key; the typed string getters above all share this default.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, null);
    }

    /**
     * A missing key starts at 0, so the first call stores 1. The key must hold an int or be
     * absent, since SharedPreferences throws ClassCastException for a key stored with another
     * type.
     */
    public static void incrementCounter(String key) {
        int count = 0;
        if (getPreferences().contains(key)) {
            count = getPreferences().getInt(key, 0);
        }

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, count + 1);
        // commit writes synchronously and blocks the calling thread until the file is written.
        editor.commit();
    }

    public static void setHasUserDataTransferred(Boolean hasUserDataTransferred) {
        setBoolean("preferences_has_user_data_transferred", hasUserDataTransferred);

    }


    /**
     * Return last cached search query
     *
     * @return last cached search query
     */
    public static String getLastSearchQuery() {
        return getString("preferences_used_search_query");
    }

    public static void setLastSearchQuery(String query) {
        setString("preferences_used_search_query", query);
    }

    /**
     * Returns a copy of the cached closed captions settings, or else the settings stored
     * in SharedPreferences. Returns null if none are stored.
     *
     * @return the closed captions settings
     */
    public static CaptionStyle getClosedCaptionsSettings() {
        // Once cached, each read returns a new CaptionStyle built from the cached one and does not
        // touch SharedPreferences.
        if (closedCaptionsCache != null) {
            return new CaptionStyle(closedCaptionsCache);
        }
        // On the first read the stored JSON is parsed and the cached instance itself is returned;
        // only later reads go through the constructor above.
        String json = getPreferences().getString("preferences_settings_closed_captions", null);
        if (json != null) {
            try {
                closedCaptionsCache = gson.fromJson(json, CaptionStyle.class);
            } catch (Exception e) {
                // Any parse failure, whatever its cause, is rethrown as IllegalArgumentException,
                // and the cache stays null.
                throw new IllegalArgumentException("Object storaged with key preferences_settings_closed_captions is instanceof other class");
            }
        }

        // Still null when nothing is stored or the stored text is the JSON null.
        return closedCaptionsCache;
    }

    /**
     * Caches the given closed captions settings and stores them as JSON in SharedPreferences
     *
     * @param captionStyle - object that needs to be in sharedpreferences
     */
    public static void setClosedCaptionsSettings(CaptionStyle captionStyle) {
        // The cache keeps the caller's reference, so later changes to captionStyle show up in cached reads.
        // Passing null stores the text "null", which reads back as null.
        closedCaptionsCache = captionStyle;
        SharedPreferences.Editor editor = getPreferences().edit();
        // The whole object is stored as one JSON string under a single key.
        editor.putString("preferences_settings_closed_captions", gson.toJson(captionStyle));
        editor.commit();
    }

    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean getFlag(String key) {
        return readFlag(key, false);
    }

    /**
     * value is unboxed for putBoolean, so it must not be null.
     */
    public static void setBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * defaultValue is unboxed too and must not be null; it is returned only when the key is
     * absent.
     */
    public static boolean readFlag(String key, Boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * Returns null until init has run.
     */
    public static SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    /**
     * False unless setTvProviderLinked(true) has been stored.
     */
    public static boolean isTvProviderLinked() {
        return getFlag("tv_provider_linked");
    }

    /**
     * Save mVPD account status with respect to user's account
     */
    public static void setTvProviderLinked(boolean tvProviderLinked) {
        setBoolean("tv_provider_linked", tvProviderLinked);
    }


}
