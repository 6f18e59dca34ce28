package com.cylara.cpc.player.adsModel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cylara.cpc.core.config.OpenMeasurement;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Open Measurement for the ads of one playback: one native ad session per ad with
 * verifications, the ad's media events, the player volume and the views that may cover the
 * player without counting as obstruction. The OM SDK itself is not part of this build, so the
 * sessions are kept here and reach no verification vendor.
 */
public class OMController {

    private static final String TAG = "OMController";

    public enum omSDKEvent {
        LOADED, START, FIRST, SECOND, THIRD, COMPLETE, PAUSE, RESUME, BUFFERSTART, BUFFERFINISH, STOP
    }

    private final OpenMeasurement config;
    private final ViewGroup adView;
    private float volume;
    private boolean active;
    private List<View> friendlyViews = new ArrayList<>();
    private List<OMVerification> sessionVerifications;
    private final List<omSDKEvent> sessionEvents = new ArrayList<>();

    public OMController(OpenMeasurement config, float volume, ViewGroup adView) {
        this.config = config;
        this.volume = volume;
        this.adView = adView;
    }

    public void initializeOMSDK(Context context) {
        // Sessions open only when a config exists and enables measurement; otherwise session and
        // event calls return at once.
        active = config != null && config.isEnable();
    }

    public void setFriendlyViews(List<View> views) {
        // Kept as a copy, so later changes to the caller's list do not reach it; null means no
        // friendly views.
        friendlyViews = views != null ? new ArrayList<>(views) : new ArrayList<>();
    }

    /**
     * Opens the session of the next ad; a previous session ends here. A verification script URL
     * that is not a URL fails the session.
     */
    public void createNativeAdSession(ArrayList<OMVerification> verifications) throws MalformedURLException {
        if (!active) {
            return;
        }
        // Each script address is only parsed. The first malformed one throws before anything
        // changes, so the previous session and its events stay. A null list throws too.
        for (OMVerification verification : verifications) {
            new URL(verification.getJavaScriptResourceUrl());
        }
        sessionVerifications = verifications;
        // Events start fresh for each ad.
        sessionEvents.clear();
    }

    public void fireOMEvents(omSDKEvent event, AdBreakInstance instance) {
        // Events before a session opens, or after COMPLETE or STOP, are dropped.
        if (!active || sessionVerifications == null) {
            return;
        }
        sessionEvents.add(event);
        Log.d(TAG, "event " + event + " volume " + volume);
        if (event == omSDKEvent.COMPLETE || event == omSDKEvent.STOP) {
            // COMPLETE or STOP closes the session; its events stay readable until the next session
            // opens.
            sessionVerifications = null;
        }
    }

    public void volumeChanged(float volume) {
        this.volume = volume;
    }

    public List<omSDKEvent> getSessionEvents() {
        // A copy, so callers cannot change the recorded events.
        return new ArrayList<>(sessionEvents);
    }
}
