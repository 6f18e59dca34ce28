/*
 * Wraps a ProviderSelectionListener so that a provider selection with a message is reported and
 * passed on. When tracking is on, it logs under the same AuthenticateMvpd event and measurement
 * label as MvpdAuthCallback and marks the event authenticated. It then forwards to the optional
 * wrapped listener and clears the manager's auth-in-progress flag. It does not change the selected
 * provider or the linked preference, and it posts nothing to the event bus.
 */
package com.cylara.cloudpathwrapper;

import android.os.Handler;

import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NewRelicManager;
import com.cylara.playback_auth.model.AuthMVPD;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;

import playback.auth.AuthProvider;

class MvpdAuthMessageCallback implements AuthProvider.ProviderSelectionListener {

    private final PlaybackDeviceManager playbackDeviceManager;
    private final HashMap attributes;
    private final Handler handler;
    private final String measurementName;
    private final AuthProvider.ProviderSelectionListener callback;

    MvpdAuthMessageCallback(PlaybackDeviceManager playbackDeviceManager, HashMap attributes, Handler handler,
                            String measurementName, AuthProvider.ProviderSelectionListener callback) {
        this.playbackDeviceManager = playbackDeviceManager;
        this.attributes = attributes;
        this.handler = handler;
        this.measurementName = measurementName;
        this.callback = callback;
    }

    @Override
    public void onProviderSelected(AuthMVPD mvpd, String message) {
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("mvpd_url", mvpd.getMvpdUrl());
            attributes.put("mvpd", mvpd.getMvpdId());
            attributes.put("userId", mvpd.getUserId());
            attributes.put("upstreamUserId", mvpd.getUpstreamUserId());
            // The message is stored next to the provider fields, and the callback key is
            // onAuthenticated. These events therefore match a successful MvpdAuthCallback event
            // except for the extra message key.
            attributes.put("message", message);
            attributes.put("callback", "onAuthenticated");
            attributes.put("authenticated", true);
            NewRelic.recordCustomEvent("AuthManager:AuthenticateMvpd", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "CPCController.setSelectedAuthenticationProvider() completed successfully?");
        }

        if (callback != null) {
            callback.onProviderSelected(mvpd, message);
        }

        // Cleared after the wrapped listener returns, so the manager still reports auth in
        // progress while that listener runs.
        playbackDeviceManager.setAuthInProgress(false);
    }
}
