/*
 * Handles the result of authenticating against a selected provider. Both outcomes run in the same
 * order: an optional New Relic event and measurement end, an update of the selected provider, the
 * optional wrapped listener, the linked-provider preference, clearing the manager's
 * auth-in-progress flag, and last a bus post of the AuthResult. Failure writes the preference and
 * resets auth-in-progress just as success does.
 */
package com.cylara.cloudpathwrapper;

import android.os.Handler;

import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NewRelicManager;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.playback_auth.model.AuthMVPD;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;

import playback.auth.AuthProvider;

class MvpdAuthCallback implements AuthProvider.AuthStatusListener {

    private final PlaybackDeviceManager playbackDeviceManager;
    private final HashMap attributes;
    private final Handler handler;
    private final String measurementName;
    private final AuthProvider.AuthStatusListener callback;

    MvpdAuthCallback(PlaybackDeviceManager playbackDeviceManager, HashMap attributes, Handler handler,
                     String measurementName, AuthProvider.AuthStatusListener callback) {
        this.playbackDeviceManager = playbackDeviceManager;
        this.attributes = attributes;
        this.handler = handler;
        this.measurementName = measurementName;
        this.callback = callback;
    }

    @Override
    public void onAuthenticated(AuthMVPD mvpd) {
        // Recorded under AuthenticateMvpd with the setSelectedAuthenticationProvider label, the
        // same event name and label that MvpdAuthMessageCallback uses.
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("mvpd_url", mvpd.getMvpdUrl());
            attributes.put("mvpd", mvpd.getMvpdId());
            attributes.put("userId", mvpd.getUserId());
            attributes.put("upstreamUserId", mvpd.getUpstreamUserId());
            attributes.put("callback", "onAuthenticated");
            attributes.put("authenticated", true);
            NewRelic.recordCustomEvent("AuthManager:AuthenticateMvpd", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "CPCController.setSelectedAuthenticationProvider() completed successfully?");
        }

        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, mvpd);

        if (callback != null) {
            callback.onAuthenticated(mvpd);
        }

        // The preference is written after the wrapped listener returns, so a listener that reads
        // it still sees the previous linked state.
        AppPreferences.setTvProviderLinked(true);

        // Reset before the bus post, so bus subscribers already see auth as not in progress.
        playbackDeviceManager.setAuthInProgress(false);

        // Post the Auth result to bus so any subscribers can respond
        EventBusManager.getBus().post(new AuthResult(true, mvpd));
    }

    @Override
    public void onNotAuthenticated(String message) {
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("message", message);
            attributes.put("callback", "onNotAuthenticated");
            attributes.put("authenticated", false);
            NewRelic.recordCustomEvent("AuthManager:AuthenticateMvpd", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "CPCController.setSelectedAuthenticationProvider() completed successfully?");
        }

        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, null);

        if (callback != null) {
            callback.onNotAuthenticated(message);
        }

        // A failed provider authentication explicitly unlinks the TV provider, whereas
        // CheckAuthCallback leaves the preference alone on failure.
        AppPreferences.setTvProviderLinked(false);

        // Reset on failure too, so a rejected provider does not leave auth marked in progress.
        playbackDeviceManager.setAuthInProgress(false);

        // Post the Auth result to bus so any subscribers can respond
        EventBusManager.getBus().post(new AuthResult(false, null));
    }
}
