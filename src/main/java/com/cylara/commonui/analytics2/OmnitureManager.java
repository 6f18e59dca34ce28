/*
 * Logs the actions of an analytics channel through Timber under the tag "Omniture", each with the
 * page name set last. One lazily created shared instance holds that page name, so a setPageName
 * call from any caller changes the page on every later record. Each track method passes a fixed
 * action label and its attributes to record, which builds the log line.
 */
package com.cylara.commonui.analytics2;

import android.app.Activity;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Page and action tracking of the second analytics channel: keeps the current page name and
 * records each action with it, and logs it.
 */
public final class OmnitureManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static OmnitureManager instance;

    /**
     * Read by record at call time, so an action reports whichever page was set last; before any
     * setPageName it prints as "null".
     */
    private String pageName;

    private OmnitureManager() {
    }

    /**
     * Synchronized on the class, so two threads making the first call still get the same single
     * instance.
     */
    public static synchronized OmnitureManager getInstance() {
        if (instance == null) {
            instance = new OmnitureManager();
        }
        return instance;
    }

    private synchronized void record(String action, Object... attributes) {
        // For example, trackSearch("term", 3) with page "Home" logs "Search [term, 3] page=Home";
        // with no attributes the brackets are empty, as in "Search [] page=Home".
        String entry = action + " " + Arrays.toString(attributes) + " page=" + pageName;
        Timber.tag("Omniture").d(entry);
    }

    /**
     * Marks the activity's resume for the lifecycle (session) metrics.
     */
    public void collectLifecycle(Activity activity) {
        // Logs the activity's simple class name, for example "Lifecycle [MainActivity]"; a null
        // activity throws here.
        record("Lifecycle", activity.getClass().getSimpleName());
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void trackSettings(Object... attributes) {
        record("Settings", attributes);
    }

    public void trackSearch(Object... attributes) {
        record("Search", attributes);
    }

    public void trackFeatured(Object... attributes) {
        record("Featured", attributes);
    }

    public void trackContactUs(Object... attributes) {
        record("Contact Us", attributes);
    }

    public void trackMvpdSelected(Object... attributes) {
        record("MVPD Selected", attributes);
    }

    public void trackMvpdSelectorOpened(Object... attributes) {
        record("MVPD Selector Opened", attributes);
    }

    public void trackAuthenticateSuccess(Object... attributes) {
        record("Authenticate Success", attributes);
    }

    public void trackAuthorizeSuccess(Object... attributes) {
        record("Authorize Success", attributes);
    }

    public void trackAuthorizeFail(Object... attributes) {
        record("Authorize Fail", attributes);
    }

    public void trackStreamAuthFail(Object... attributes) {
        record("Stream Auth Fail", attributes);
    }
}
