/*
 * Wraps a caller's AuthStatusListener for an authentication check. Each outcome is logged, then
 * reported as a New Relic custom event with its measurement ended when tracking is enabled. The
 * outcome is then written to the PlaybackDeviceManager's selected provider before the wrapped
 * listener is told. The attribute map comes from the creator and is filled in place, so any keys
 * it already holds are sent along with the outcome fields.
 */
package com.cylara.cloudpathwrapper;

import android.os.Handler;
import android.util.Log;

import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NewRelicManager;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.playback_auth.model.AuthMVPD;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;

import playback.auth.AuthProvider;

class CheckAuthCallback implements AuthProvider.AuthStatusListener {

    private final PlaybackDeviceManager playbackDeviceManager;
    private final HashMap attributes;
    private final Handler handler;
    private final String measurementName;
    private final AuthProvider.AuthStatusListener callback;

    CheckAuthCallback(PlaybackDeviceManager playbackDeviceManager, HashMap attributes, Handler handler,
                      String measurementName, AuthProvider.AuthStatusListener callback) {
        this.playbackDeviceManager = playbackDeviceManager;
        this.attributes = attributes;
        this.handler = handler;
        this.measurementName = measurementName;
        this.callback = callback;
    }

    @Override
    public void onAuthenticated(AuthMVPD mvpd) {
        Log.d("configDebug", "authManager checkAuthentication onAuthenticated");

        // Tracking is gated by the LaunchDarklyManager2 flag. When it is off, the map is left
        // untouched and the measurement is not ended.
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            // The provider's URL, id and both user ids go into the shared map. A map reused across
            // calls therefore keeps the last values written.
            attributes.put("mvpd_url", mvpd.getMvpdUrl());
            attributes.put("mvpd", mvpd.getMvpdId());
            attributes.put("userId", mvpd.getUserId());
            attributes.put("upstreamUserId", mvpd.getUpstreamUserId());
            attributes.put("callback", "onAuthenticated");
            attributes.put("authenticated", true);
            NewRelic.recordCustomEvent("AuthManager:CheckAuthentication", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "AuthManager.checkAuthentication() completed successfully?");
        }

        // The selection is updated whether or not tracking is on.
        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, mvpd);

        // A successful check also marks the TV provider as linked, before the wrapped listener
        // runs.
        AppPreferences.setTvProviderLinked(true);
        callback.onAuthenticated(mvpd);
    }

    @Override
    public void onNotAuthenticated(String message) {
        Log.d("configDebug", "authManager checkAuthentication onNotAuthenticated");

        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("message", message);
            attributes.put("callback", "onNotAuthenticated");
            attributes.put("authenticated", false);
            NewRelic.recordCustomEvent("AuthManager:CheckAuthentication", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "AuthManager.checkAuthentication() completed successfully?");
        }

        // A failed check clears the selected provider but leaves the linked preference as it was.
        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, null);

        callback.onNotAuthenticated(message);
    }
}
