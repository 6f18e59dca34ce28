/*
 * Builds a fixed list of analytics trackers from the active config and fans every SDK callback out
 * to them in list order. The constructor adds the ad ping tracker first, then one tracker per
 * enabled plugin or configured key, and starts each one once the list is complete. Video, data and
 * internal events, foreground changes and opt-out commands go through the list, with data events
 * updating the dimension mapper first. close() shuts each tracker down and empties the list, after
 * which every dispatch does nothing.
 */
package com.jalvilix.androidsdk.data;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.analytics.AdPingTracker;
import com.jalvilix.androidsdk.data.analytics.ComScoreManager;
import com.jalvilix.androidsdk.data.analytics.ConvivaManager;
import com.jalvilix.androidsdk.data.analytics.Gradient;
import com.jalvilix.androidsdk.data.analytics.GoogleAnalyticsManager;
import com.jalvilix.androidsdk.data.analytics.MoatManager;
import com.jalvilix.androidsdk.data.analytics.RealTimeAnalyticsManager;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.data.nielsen.NielsenDcrTracker;
import com.jalvilix.androidsdk.data.nielsen.NielsenTvrHandler;
import com.jalvilix.androidsdk.data.openmeasurement.OpenMeasurementHandler;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.conviva.api.ConvivaException;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Runs the analytics trackers of the plugins that are active in the config (and the ad ping
 * tracker always), passes every SDK event to them, and before them the data events to the
 * DimensionMapper whose macros the trackers resolve.
 */
public class AnalyticsManager implements JalvilixGlobals.JalvilixVideoEventListener, DataEvents.InternalEventListener,
        JalvilixGlobals.JalvilixDataEventListener {

    private static final String TAG = "AnalyticsManager";

    /**
     * Insertion order is the order in which every event, command and lifecycle call reaches the
     * trackers.
     */
    private final ArrayList<Gradient> trackers = new ArrayList<>();

    public AnalyticsManager(Context context) {
        JalvilixConfig config = JalvilixConfig.getInstance();
        trackers.add(new AdPingTracker());
        if (config.plugin.isActive(JalvilixConfig.Plugin.comscore)) {
            trackers.add(new ComScoreManager(context));
        }
        if (config.plugin.isActive(JalvilixConfig.Plugin.googleanalytics)) {
            trackers.add(new GoogleAnalyticsManager(context));
        }
        if (config.plugin.isActive(JalvilixConfig.Plugin.moat)) {
            trackers.add(new MoatManager());
        }
        if (config.plugin.isActive(JalvilixConfig.Plugin.jalvilixrt)) {
            trackers.add(new RealTimeAnalyticsManager(context));
        }
        if (config.plugin.isActive(JalvilixConfig.Plugin.nielsendcr)) {
            trackers.add(new NielsenDcrTracker(context));
        }
        if (config.plugin.isActive(JalvilixConfig.Plugin.nielsentvr)) {
            trackers.add(new NielsenTvrHandler(context));
        }
        // This tracker is added only when a customer key is configured; if its constructor throws,
        // the failure is logged and the manager carries on without it, so one failing tracker does
        // not stop the others.
        if (config.conviva.customerKey != null) {
            try {
                trackers.add(new ConvivaManager(context));
            } catch (ConvivaException e) {
                AnvtLog.e(TAG, "Conviva tracking is off: " + e.getMessage());
            }
        }
        if (config.openMeasurement.namespace != null) {
            trackers.add(new OpenMeasurementHandler(context));
        }
        // Starting happens after the list is complete, so each tracker is started once, in list
        // order.
        for (Gradient tracker : trackers) {
            tracker.start();
        }
    }

    public void attachPlayerUi(JalvilixPlayerUI playerUI) {
        for (Gradient tracker : trackers) {
            tracker.setPlayerUI(playerUI);
        }
    }

    /** The first answer a tracker gives to the Nielsen command; null when none answers. */
    public JSONObject handleCommand(Gradient.NielsenCommand command, JSONObject data) {
        // Each tracker is asked three ways in turn, and the first non-null answer ends the whole
        // loop. With the interface defaults returning null for the first two, a tracker that only
        // implements onNielsenCommand answers through the third; for example if the first tracker
        // returns null from all three and the second answers from onNielsenCommand, that answer is
        // returned and later trackers are not asked.
        for (Gradient tracker : trackers) {
            JSONObject result = tracker.handleCommand(command, data);
            if (result == null) {
                result = tracker.handleOptOutRequest(command, data);
            }
            if (result == null) {
                result = tracker.onNielsenCommand(command, data);
            }
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle data) {
        // The mapper sees the event before any tracker, so trackers that resolve its macros while
        // handling the same event read the updated values.
        DimensionMapper.getInstance().onDataEvent(event, message, data);
        for (Gradient tracker : trackers) {
            tracker.onDataEvent(event, message, data);
        }
        // False lets the dispatcher keep passing the event to later listeners.
        return false;
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle data) {
        for (Gradient tracker : trackers) {
            tracker.onInternalEvent(event, data);
        }
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {
        for (Gradient tracker : trackers) {
            tracker.onVideoEvent(event, data);
        }
        return false;
    }

    public void onPause() {
        for (Gradient tracker : trackers) {
            // Each tracker gets its foreground-exit notice before its own pause; onResume mirrors
            // this with the foreground-enter notice before resume.
            tracker.onExitForeground();
            tracker.pause();
        }
    }

    public void onResume() {
        for (Gradient tracker : trackers) {
            tracker.onEnterForeground();
            tracker.resume();
        }
    }

    public void close() {
        for (Gradient tracker : trackers) {
            tracker.stop();
            tracker.close();
            tracker.release();
        }
        // Clearing the list makes a second close, and any later event, a no-op.
        trackers.clear();
    }
}
