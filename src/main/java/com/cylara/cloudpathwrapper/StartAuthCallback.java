/*
 * Receives the three possible answers to starting authentication and fans each one out. Each gets
 * an optional New Relic event under StartAuthenticationProcess, an update of the manager's
 * selected provider, and a call into an optional AuthRequestCallback such as the Activity or
 * Fragment adapters. A provider list and a clientless result both leave no provider selected,
 * while a direct provider result selects it. Only the clientless and direct results are posted on
 * the event bus, and only the direct result triggers LaunchDarklyManager2.fetchAudiences.
 */
package com.cylara.cloudpathwrapper;

import android.os.Handler;

import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NewRelicManager;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.List;

import playback.auth.AuthProvider;

class StartAuthCallback implements AuthProvider.AuthenticationListener {

    private final PlaybackDeviceManager playbackDeviceManager;
    private final HashMap attributes;
    private final Handler handler;
    private final String measurementName;
    private final PlaybackDeviceManager.AuthRequestCallback callback;

    StartAuthCallback(PlaybackDeviceManager playbackDeviceManager, HashMap attributes, Handler handler,
                      String measurementName, PlaybackDeviceManager.AuthRequestCallback callback) {
        this.playbackDeviceManager = playbackDeviceManager;
        this.attributes = attributes;
        this.handler = handler;
        this.measurementName = measurementName;
        this.callback = callback;
    }

    @Override
    public void onMvpdList(List<AuthMVPD> mvpdList) {
        // Recorded as unauthenticated with callback onAuthenticationRequested. No provider fields
        // are added because none has been chosen.
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("callback", "onAuthenticationRequested");
            attributes.put("authenticated", false);
            NewRelic.recordCustomEvent("AuthManager:StartAuthenticationProcess", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "CPCController.getAuthentication() completed successfully?");
        }

        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, null);

        // The list is written straight to the manager's field. The Activity and Fragment adapters
        // store it again through setMvpdList when it is forwarded.
        playbackDeviceManager.mvpdList = mvpdList;

        if (callback != null) {
            callback.onMvpdList(mvpdList);
        }
    }

    @Override
    public void onClientlessResult(ClientlessAuthResult result) {
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("mvpd_url", result.getMvpdUrl());
            attributes.put("mvpd", result.getMvpdId());
            // The whole result object goes into the map under RegCodeObject, next to its URL and
            // id.
            attributes.put("RegCodeObject", result);
            attributes.put("callback", "onClientlessAuthenticationRequested");
            attributes.put("authenticated", false);
            NewRelic.recordCustomEvent("AuthManager:StartAuthenticationProcess", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "CPCController.getAuthentication() completed successfully?");
        }

        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, null);

        // Post the result to bus so that other parts of the app can respond to the clientless auth
        EventBusManager.getBus().post(new AuthResult(result));

        // The bus post above runs before this callback, so subscribers are notified before the
        // Activity or Fragment adapter launches its clientless screen.
        if (callback != null) {
            callback.onClientlessResult(result);
        }
    }

    @Override
    public void onMvpdResult(AuthMVPD mvpd) {
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            attributes.put("mvpd_url", mvpd.getMvpdUrl());
            attributes.put("mvpd", mvpd.getMvpdId());
            attributes.put("userId", mvpd.getUserId());
            attributes.put("upstreamUserId", mvpd.getUpstreamUserId());
            attributes.put("callback", "onAuthenticated");
            attributes.put("authenticated", true);
            NewRelic.recordCustomEvent("AuthManager:StartAuthenticationProcess", attributes);
            NewRelicManager.endMeasurement(handler, measurementName, "CPCController.getAuthentication() completed successfully?");
        }

        // Selecting here and then forwarding means the Activity and Fragment adapters set the same
        // provider a second time in their onMvpdResult.
        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, mvpd);

        if (callback != null) {
            callback.onMvpdResult(mvpd);
        }

        // Post the Auth result to bus so any subscribers can respond
        EventBusManager.getBus().post(new AuthResult(true, mvpd));

        // Audiences are fetched last, after the selection and the bus post. The list and
        // clientless paths never fetch them.
        LaunchDarklyManager2.fetchAudiences();
    }
}
