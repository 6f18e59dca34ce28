/*
 * Handles the outcome of completing authentication. When tracking is on it reports to New Relic,
 * then it updates the selected provider on PlaybackDeviceManager, notifies the wrapped listener
 * and finally posts an AuthResult on the app event bus. Because the bus post comes last,
 * subscribers see the manager's selection already updated. Neither outcome writes the
 * linked-provider preference.
 */
package com.cylara.cloudpathwrapper;

import android.os.Handler;

import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NewRelicManager;
import com.cylara.playback_auth.model.AuthMVPD;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;

import playback.auth.AuthProvider;

class CompleteAuthCallback implements AuthProvider.AuthStatusListener {

    private final PlaybackDeviceManager playbackDeviceManager;
    private final HashMap attributes;
    private final Handler handler;
    private final String measurementName;
    private final AuthProvider.AuthStatusListener callback;

    CompleteAuthCallback(PlaybackDeviceManager playbackDeviceManager, HashMap attributes, Handler handler,
                         String measurementName, AuthProvider.AuthStatusListener callback) {
        this.playbackDeviceManager = playbackDeviceManager;
        this.attributes = attributes;
        this.handler = handler;
        this.measurementName = measurementName;
        this.callback = callback;
    }

    @Override
    public void onAuthenticated(AuthMVPD mvpd) {
        // Events go under the CompleteAuthentication name, which keeps them apart from the check
        // and provider events that use the same attribute keys.
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("mvpd_url", mvpd.getMvpdUrl());
            attributes.put("mvpd", mvpd.getMvpdId());
            attributes.put("userId", mvpd.getUserId());
            attributes.put("upstreamUserId", mvpd.getUpstreamUserId());
            attributes.put("callback", "onAuthenticated");
            attributes.put("authenticated", true);
            NewRelic.recordCustomEvent("AuthManager:CompleteAuthentication", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "CPCController.completeAuthentication() completed successfully?");
        }

        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, mvpd);

        // On success a null wrapped listener is skipped, and the bus post below still happens.
        if (callback != null) {
            callback.onAuthenticated(mvpd);
        }

        // Post the Auth result to bus so any subscribers can respond
        EventBusManager.getBus().post(new AuthResult(true, mvpd));
    }

    @Override
    public void onNotAuthenticated(String message) {
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("message", message);
            attributes.put("callback", "onNotAuthenticated");
            attributes.put("authenticated", false);
            NewRelic.recordCustomEvent("AuthManager:CompleteAuthentication", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "CPCController.completeAuthentication() completed successfully?");
        }

        // Failure clears the selection before the listener and the bus hear about it. The
        // AuthResult posted below carries no provider, only the false flag.
        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, null);

        callback.onNotAuthenticated(message);

        // Post the Auth result to bus so any subscribers can respond
        EventBusManager.getBus().post(new AuthResult(false, null));
    }
}
