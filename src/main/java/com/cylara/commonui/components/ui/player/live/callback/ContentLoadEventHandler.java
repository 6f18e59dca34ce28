/*
 * Turns the player's load and authorization callbacks into LivePlayerData state and
 * LivePlayerEvent publications, and sends auth success or failure to Omniture. Several error paths
 * set videoLoaded to true only when getAuthorizationFailedState is false, then publish an event
 * such as NOT_AUTHORIZED or CONNECTION_FAILED. onResumeAllowed is the only handler here that sets
 * the authorization-failed flag, and it chooses between LIVE_ACCESS_DENIED and
 * REQUEST_AUTHENTICATION.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import android.content.Context;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.VideoPlaybackAuthzHelper;
import com.cylara.commonui.utils.VideoAnalyticsTrackingHelper;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.model.Video;

public class ContentLoadEventHandler implements CloudpathVideoPlayer.ViewListener {

    /**
     * Used only by onVideoLoadFailed to check whether the video needs authorization.
     */
    private Context context;
    private final LivePlayerData playerData;
    private final LivePlayerEventsSubject eventsSubject;

    public ContentLoadEventHandler(LivePlayerData playerData, LivePlayerEventsSubject eventsSubject, Context context) {
        this.playerData = playerData;
        this.eventsSubject = eventsSubject;
        this.context = context;
    }

    @Override
    public void showErrorDialog(String errorTitle, String errorCode) {
        // Once the authorization-failed state is set, neither the failure tracking nor the error
        // body is updated.
        if (!playerData.getAuthorizationFailedState().get()) {
            OmnitureManager.getInstance().trackStreamAuthFail(errorCode);
            playerData.setErrorBody(errorTitle);
        }
    }

    @Override
    public void onPlayerInitialized() {
        eventsSubject.publish(LivePlayerEvent.PLAY);
    }

    @Override
    public void onMetadataUnavailable() {
        eventsSubject.publish(LivePlayerEvent.META_DATA_NOT_AVAILABLE);
    }

    @Override
    public void showErrorWithCode(String headline, String codePlusMsg, String errorCode) {
        OmnitureManager.getInstance().trackStreamAuthFail(codePlusMsg);
        // videoLoaded is reset along with loading and buffering, then set back to true unless
        // authorization has failed; the title and body are stored before NOT_AUTHORIZED is
        // published so listeners can read them.
        playerData.setVideoLoaded(false);
        playerData.setLoading(false);
        playerData.setBuffering(false);
        playerData.setErrorTitle(headline);
        playerData.setErrorBody(codePlusMsg);
        if (!playerData.getAuthorizationFailedState().get())
            playerData.setVideoLoaded(true);
        eventsSubject.publish(LivePlayerEvent.NOT_AUTHORIZED);
    }

    @Override
    public void onAuthRequired() {
        if (!playerData.getAuthorizationFailedState().get())
            playerData.setVideoLoaded(true);
        eventsSubject.publish(LivePlayerEvent.NOT_AUTHORIZED);
    }

    @Override
    public void onPlayerReady() {

    }

    @Override
    public void onCastReady() {

    }

    @Override
    public void onTrickplayReady(String thumbnail) {

    }

    @Override
    public void onContentReady() {
        OmnitureManager.getInstance().trackAuthorizeSuccess();
    }

    @Override
    public void onLocationUnavailable() {
        // Unlike the other error paths, this sets videoLoaded without checking the
        // authorization-failed state.
        playerData.setVideoLoaded(true);
        eventsSubject.publish(LivePlayerEvent.NOT_AVAILABLE);
    }

    @Override
    public void onCastSessionStarting() {
    }

    @Override
    public void onResumeAllowed() {
        // Clears loading state, marks authorization as failed and refreshes video analytics before
        // any event is published.
        playerData.setVideoLoaded(false);
        playerData.setLoading(false);
        playerData.setBuffering(false);
        playerData.setAuthorizationFailed(true);
        VideoAnalyticsTrackingHelper.updateVideoAnalytics(playerData.getVideo());
        // LIVE_ACCESS_DENIED needs both trial credits and the AppConfig feature flag; if either is
        // false, REQUEST_AUTHENTICATION is published.
        if (NBCAuthManager.getInstance().hasTrialCredits() && AppConfig.getInstance().isFeatureEnabled()) {
            eventsSubject.publish(LivePlayerEvent.LIVE_ACCESS_DENIED);
        } else {
            eventsSubject.publish(LivePlayerEvent.REQUEST_AUTHENTICATION);
        }
    }

    @Override
    public void onVideoChanged(Video video) {

    }

    @Override
    public void onVideoLoadFailed() {
        // Acts only while authorization has not failed: marks the video loaded, and publishes
        // CONNECTION_FAILED only if the video does not need authorization, so a failure on an
        // auth-gated video publishes nothing here.
        if (!playerData.getAuthorizationFailedState().get()) {
            playerData.setVideoLoaded(true);
            if (!VideoPlaybackAuthzHelper.needsAuthorization(playerData.getVideo(), context)) {
                eventsSubject.publish(LivePlayerEvent.CONNECTION_FAILED);
            }
        }
    }

    @Override
    public void onZipBlocked() {
        eventsSubject.publish(LivePlayerEvent.RETRANS_CHANNEL_RIGHTS);
    }

    @Override
    public void onPlaybackError() {
        eventsSubject.publish(LivePlayerEvent.CONNECTION_FAILED);
    }
}
