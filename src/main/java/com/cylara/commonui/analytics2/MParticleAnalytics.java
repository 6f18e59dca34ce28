/*
 * Static analytics recorder. Every public track method ends in record, which appends one line to
 * an in-memory list and logs it under the Analytics tag. Context lives in static fields set by
 * setRegistrationReferrer, setTvProvider and updatePageInfo. Each entry is stamped with the page
 * name, provider and referrer current at that moment, so these must be set before the events they
 * should describe. trackLaunch keeps the last launch day in shared preferences to tell whether
 * this is the first visit today.
 */
package com.cylara.commonui.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * The app's analytics events (page loads, clicks, sign-in steps, errors...). Each event is
 * recorded under its name with its attributes in the order the caller gives them, together with
 * the page, provider and referrer context kept here, and logged.
 */
public final class MParticleAnalytics {

    /**
     * Preferences file and key that hold the last launch day, encoded as year*1000 + day of year.
     */
    private static final String PREFS = "mparticle_analytics";
    private static final String KEY_LAST_VISIT_DAY = "last_visit_day";

    /**
     * Session context stamped onto every entry. Until a value is set it prints as null.
     */
    private static String registrationReferrer;
    private static String tvProvider;
    private static String pageName;
    private static String pageType;
    private static List<String> smartTileData = new ArrayList<>();
    /**
     * Starts true, so before trackLaunch runs in this process the app counts as on its first visit
     * today.
     */
    private static boolean firstVisitToday = true;
    private static final List<String> recorded = new ArrayList<>();

    private MParticleAnalytics() {
    }

    /**
     * Records one event: its name, the current context and its attributes.
     */
    private static synchronized void record(String event, Object... attributes) {
        // Attributes print through Arrays.toString, so trackClickAction(ctx, "Close", "", null)
        // records "Click Action [Close, , null]" followed by the page=, provider= and referrer=
        // values.
        String entry = event + " " + Arrays.toString(attributes)
                + " page=" + pageName + " provider=" + tvProvider + " referrer=" + registrationReferrer;
        recorded.add(entry);
        Timber.tag("Analytics").d(entry);
    }

    /**
     * Joins prefix, name and ":category", skipping a null or empty name or category; a null prefix
     * counts as empty. For example, ("home", "Shows", "Drama") gives homeShows:Drama, and (null,
     * "", "Drama") gives :Drama.
     */
    public static String buildKey(String prefix, String name, String category) {
        StringBuilder key = new StringBuilder(prefix == null ? "" : prefix);
        if (name != null && !name.isEmpty()) {
            key.append(name);
        }
        if (category != null && !category.isEmpty()) {
            key.append(":").append(category);
        }
        return key.toString();
    }

    /**
     * Only reflects today's state after trackLaunch has run.
     */
    public static boolean isFirstVisitToday() {
        return firstVisitToday;
    }

    public static void setRegistrationReferrer(String referrer) {
        registrationReferrer = referrer;
    }

    public static void setTvProvider(String provider) {
        tvProvider = provider;
    }

    public static void setSmartTileData(ArrayList<String> data) {
        // Stores a copy of the list, so later changes by the caller do not reach it; null resets
        // it to empty.
        smartTileData = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public static void updatePageInfo(String name, String type) {
        pageName = name;
        pageType = type;
    }

    /**
     * App start: also works out whether this is the first visit of the day.
     */
    public static void trackLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Calendar now = Calendar.getInstance();
        // Day D of year Y becomes Y*1000+D. D never exceeds 366, so no two days share a number.
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        // A missing key reads as -1, which matches no real day, so the first launch counts as a
        // first visit. The new day is then saved asynchronously with apply.
        firstVisitToday = prefs.getInt(KEY_LAST_VISIT_DAY, -1) != today;
        prefs.edit().putInt(KEY_LAST_VISIT_DAY, today).apply();
        record("Launch", firstVisitToday);
    }

    public static void trackPageLoad(Context context, Object... attributes) {
        // Only a String first attribute renames the page. The rename happens before record, so
        // this entry already shows the new page.
        if (attributes.length > 0 && attributes[0] instanceof String) {
            pageName = (String) attributes[0];
        }
        record("Page Load", attributes);
    }

    public static void trackPageLoad2(Context context, Object... attributes) {
        // Same event as trackPageLoad, including its page-name update.
        trackPageLoad(context, attributes);
    }

    public static void trackPageClick(Context context, Object... attributes) {
        record("Page Click", attributes);
    }

    public static void trackPageAction(Context context, Object... attributes) {
        record("Page Action", attributes);
    }

    public static void trackClickAction(Context context, Object... attributes) {
        record("Click Action", attributes);
    }

    public static void trackContentClick(Context context, Object... attributes) {
        record("Content Click", attributes);
    }

    public static void trackCtaClick(Context context, Object... attributes) {
        record("CTA Click", attributes);
    }

    public static void trackSettingsClick(Context context, Object... attributes) {
        record("Settings Click", attributes);
    }

    public static void trackItemFavorited(Context context, Object... attributes) {
        record("Item Favorited", attributes);
    }

    public static void trackVideoPreview(Context context, Object... attributes) {
        record("Video Preview", attributes);
    }

    public static void trackDynamicLeadImpression(Context context, Object... attributes) {
        record("Dynamic Lead Impression", attributes);
    }

    public static void trackEndCardImpression(Context context, Object... attributes) {
        record("End Card Impression", attributes);
    }

    public static void trackEndCardAction(Context context, Object... attributes) {
        record("End Card Action", attributes);
    }

    public static void trackSearchPageView(Context context, Object... attributes) {
        record("Search Page View", attributes);
    }

    public static void trackSearchResult(Context context, Object... attributes) {
        record("Search Result", attributes);
    }

    public static void trackProfilePageView(Context context) {
        // With no attributes the entry shows an empty list, [].
        record("Profile Page View");
    }

    public static void trackError(Context context, Object... attributes) {
        record("Error", attributes);
    }

    public static void trackMvpdFirstVodClick(Context context, Object... attributes) {
        record("MVPD First VOD Click", attributes);
    }

    public static void trackMvpdBypassClick(Context context, Object... attributes) {
        record("MVPD Bypass Click", attributes);
    }

    public static void trackAuthStart(String flow) {
        // Takes no Context, and records its single flow value as a one-item list.
        record("Auth Start", flow);
    }

    public static void trackAuthenticationSuccess(Context context, Object... attributes) {
        record("Authentication Success", attributes);
    }

    public static void trackSignInSuccess(Context context, Object... attributes) {
        record("Sign In Success", attributes);
    }

    public static void trackRegistrationSuccess(Context context, Object... attributes) {
        record("Registration Success", attributes);
    }

    public static void trackConversion(Context context, Object... attributes) {
        record("Conversion", attributes);
    }

    public static void trackUserConversion(Context context, Object... attributes) {
        record("User Conversion", attributes);
    }

    public static void trackSignOut(Context context) {
        record("Sign Out");
    }

    public static void trackSignOutEvent(Context context) {
        record("Sign Out Event");
    }

    public static void trackMarketing(String campaign) {
        record("Marketing", campaign);
    }
}
