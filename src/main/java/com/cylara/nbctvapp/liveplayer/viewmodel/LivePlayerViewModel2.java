/*
 * Drives the live TV player screen. onInitialize attaches the callbacks handler's listeners to the
 * single CloudpathVideoPlayer, subscribes to player events and starts observing page sections;
 * dispose removes the observer and the property callback and clears the ad, view, progress and
 * tracking listeners. Playback state flows through livePlayerData: a property callback on its
 * playing flag resumes or pauses the player, so togglePlaying and any other writer of that flag
 * move the player. Sections reaching guideObserver publish the guide section into guideLiveData,
 * which findStreamByChannelId searches to fill the brand logo and title after each page result.
 */
package com.cylara.nbctvapp.liveplayer.viewmodel;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cylara.cloudpathwrapper.AdPlaybackListener;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEvent;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.data.model.api.bff.GuideData;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStreamItem;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.Section;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.model.ErrorState;
import com.cylara.logic.model.Station;
import com.cylara.nbctvapp.live.cache.ContentHolder;
import com.cylara.nbctvapp.menu.MenuStateController;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class LivePlayerViewModel2 extends BffViewModel<LivePlayerRouter, LivePlayerInteractor, LivePlayerAnalytics> {

    private final ContentHolder guideNavigator;
    /**
     * Written only by guideObserver and read by findStreamByChannelId; it stays null until the
     * first guide section arrives, so logo and title lookups return null before then.
     */
    private final MutableLiveData<GuideSection> guideLiveData = new MutableLiveData<>();
    public final ErrorState observableState = new ErrorState();

    /**
     * Registered on the playing-state flag in subscribeToEvents and removed in dispose. On each
     * change it reads the current flag and calls retryPlay for true or pausePlayer for false, so
     * whatever writes the flag also drives the player.
     */
    private Observable.OnPropertyChangedCallback captionsChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setPlaybackState(livePlayerData.getPlayingState().get());
        }
    };

    // Publishes the first section when it is the guide component
    private Observer<List<Section>> guideObserver = new Observer<List<Section>>() {
        @Override
        public void onChanged(@Nullable List<Section> sections) {
            // A null or empty list returns early and leaves the previously published guide section
            // in place.
            if (sections == null || sections.isEmpty()) {
                return;
            }
            final Section section = sections.get(0);
            // Only index 0 is checked, so a guide section at any later index is ignored and
            // guideLiveData keeps its old value.
            if (section.getComponent() != Section.ComponentType.GUIDE) {
                return;
            }
            // The component check makes this cast hold. setValue is used rather than postValue
            // because LiveData calls observers on the main thread.
            guideLiveData.setValue((GuideSection) section);
        }
    };

    private final LivePlayerCallbacksHandler callbacksHandler;
    private final KeyDownPressedEvent keyDownEvent;
    private final MenuStateController menuState;
    private final LivePlayerData livePlayerData;
    private final LivePlayerEventsSubject livePlayerEvents;
    private final LiveGuideEventsSubject guideEvents;
    /**
     * Installed as the player's ad controller in startPlayback.
     */
    private final AdPlaybackListener cloudPathSession;
    /**
     * Gets listeners in onInitialize, has four of them cleared in dispose, and is stopped and
     * released in stopAndReleasePlayer.
     */
    private final CloudpathVideoPlayer playerController;

    /**
     * Only stores the dependencies; no listener, subscription or observer is attached until
     * onInitialize runs.
     */
    public LivePlayerViewModel2(LivePlayerInteractor interactor, LivePlayerRouter router,
                               LivePlayerAnalytics analytics,
                               LivePlayerData livePlayerData,
                               LivePlayerEventsSubject livePlayerEvents,
                               LiveGuideEventsSubject guideEvents,
                               LivePlayerCallbacksHandler callbacksHandler,
                               KeyDownPressedEvent keyDownEvent,
                               MenuStateController menuState,
                               AdPlaybackListener cloudPathSession,
                               CloudpathVideoPlayer playerController,
                               ContentHolder guideNavigator) {
        super(interactor, router, analytics);
        this.livePlayerData = livePlayerData;
        this.livePlayerEvents = livePlayerEvents;
        this.guideEvents = guideEvents;
        this.callbacksHandler = callbacksHandler;
        this.keyDownEvent = keyDownEvent;
        this.menuState = menuState;
        this.cloudPathSession = cloudPathSession;
        this.playerController = playerController;
        this.guideNavigator = guideNavigator;
    }

    private CloudpathVideoPlayer getPlayerController() {
        return playerController;
    }

    /**
     * Copies the player's current mute flag into livePlayerData so the UI matches the player.
     * Called from onRetry.
     */
    private void applyDefaultChannel() {
        livePlayerData.setMuted(getPlayerController().isMuted());
    }

    /**
     * Called from onInitialize. The event subscription is kept in getDisposables() from the base
     * class, while the property callback has to be removed by hand in dispose.
     */
    private void subscribeToEvents() {
        getDisposables().add(livePlayerEvents.getEvents()
                .subscribe(new Consumer<LivePlayerEvent>() {
                    @Override
                    public void accept(LivePlayerEvent livePlayerEvent) {
                        Timber.d("liveDebug  livePlayerEvent: " + livePlayerEvent.name());

                        // Only PLAY acts. Every other event, including the FADE_IN_CONTROLS and
                        // FADE_OUT_CONTROLS events this class publishes, is logged and then
                        // ignored here.
                        switch (livePlayerEvent) {
                            case PLAY:
                                playerController.resumePlayer();
                                break;
                            default:
                                return;
                        }
                    }
                }));

        livePlayerData.getPlayingState().addOnPropertyChangedCallback(captionsChangedCallback);
    }

    public LiveGuideEventsSubject getGuideEvents() {
        return guideEvents;
    }

    public LivePlayerData getLivePlayerData() {
        return livePlayerData;
    }

    public LivePlayerEventsSubject getLivePlayerEvents() {
        return livePlayerEvents;
    }

    /**
     * Reads the key written by saveCaptionsPreference and falls back to false when nothing has
     * been saved.
     */
    public boolean shouldShowCaptions() {
        return AppPreferences.getPreferences().getBoolean("shouldShowCaptions", false);
    }

    public ErrorState getObservableState() {
        return observableState;
    }

    public void goBack() {
        menuState.hideMenu();
    }

    public void startPlayback() {
        // The session listener becomes the ad controller.
        playerController.setAdController(cloudPathSession);
        // Clears any earlier authorization failure and seeds the subtitle toggle from the stored
        // preference. Subtitles are marked as existing on every start.
        livePlayerData.setAuthorizationFailed(false);
        livePlayerData.setSubtitleOn(shouldShowCaptions());
        livePlayerData.setSubtitleExists(true);
    }

    /**
     * Called after each page result. The logo and title are set only when the guide has a matching
     * stream, so a miss keeps the previous values instead of clearing them, while the station logo
     * is requested separately from the station service.
     */
    private void updateChannelBranding() {
        final String logoUrl = getLogoUrl(getChannelId());
        final String brandTitle = getBrandTitle(getChannelId());
        loadStationLogo(getChannelId());
        if (logoUrl != null) {
            livePlayerData.setBrandLogo(logoUrl);
        }
        if (brandTitle != null) {
            livePlayerData.setBrandDisplayTitle(brandTitle);
        }
    }

    /**
     * Same subscription check as isChannelAccessible, but for the channel currently in
     * livePlayerData.
     */
    public Single<Boolean> checkAccess() {
        return ((LivePlayerInteractor) getInteractor()).isChannelSubscribed(livePlayerData.getChannelId());
    }

    public boolean canWatch() {
        return getInteractor().isLiveFeedEnabled();
    }

    /**
     * Pauses the player if CloudPathManager is ready, then tells the content playback callback
     * that playback ended.
     */
    public void onExitPlayer() {
        handleCastState();
        callbacksHandler.getContentPlaybackCallback().onPlaybackEnded();
    }

    public void refreshGuide() {
        guideEvents.hide();
    }

    /**
     * Pauses but never stops or releases the player, and does nothing while CloudPathManager is
     * not ready.
     */
    public void handleCastState() {
        if (CloudPathManager.getInstance().isReady()) {
            playerController.pausePlayer();
        }
    }

    // Detaches the player listeners and the observers added in onInitialize
    @Override
    public void dispose() {
        super.dispose();
        playerController.setAdListener(null);
        playerController.setViewListener(null);
        playerController.setProgressListener(null);
        playerController.setTrackingListener(null);
        // Both removals are needed because observeForever and the property callback have no
        // lifecycle owner; without them the view model would keep reacting to section and
        // playing-state changes after disposal.
        livePlayerData.getPlayingState().removeOnPropertyChangedCallback(captionsChangedCallback);
        getSections2().removeObserver(guideObserver);
    }

    public void refreshChannel() {
        // Pushes the current video's channel id back to the interactor as the selected channel.
        getInteractor().setSelectedChannel(livePlayerData.getVideo().getChannelId());
    }

    public void updateChannelId() {
        // The video's channel id is replaced by the interactor's last channel only while the live
        // feed is enabled; otherwise it is left unchanged.
        if (canWatch()) {
            livePlayerData.getVideo().setChannelId(getInteractor().getLastChannelId());
        }
    }

    @Nullable
    public String getLogoUrl(String channelId) {
        // Returns null when the channel id is null, no guide section has arrived yet, or no stream
        // matches.
        GuideStreamItem stream = findStreamByChannelId(channelId);
        if (stream != null) {
            return stream.getData().getWhiteBrandLogo().getImageUrl();
        }

        return null;
    }

    @Nullable
    public String getBrandTitle(String channelId) {
        GuideStreamItem stream = findStreamByChannelId(channelId);
        if (stream != null) {
            return stream.getData().getBrandDisplayTitle();
        }

        return null;
    }

    public void openNavigation() {
        menuState.showMenu();
    }

    public void onGuideClosed() {
        guideEvents.toggleVisibility();
    }

    public void togglePlaying() {
        // Inverts the playing flag; the property callback also fires on this change, so
        // setPlaybackState can run twice.
        boolean isChecked = !livePlayerData.getPlayingState().get();
        livePlayerData.setPlaying(isChecked);
        // Controls are made visible on every toggle, whether playback starts or stops.
        livePlayerData.setControlsVisible(true);
        setPlaybackState(isChecked);
    }

    private void setPlaybackState(boolean isChecked) {
        // True goes through retryPlay, unlike the PLAY event, which calls resumePlayer.
        if (isChecked) {
            playerController.retryPlay();
        } else {
            playerController.pausePlayer();
        }
    }


    @Override
    protected void onPageResult(@Nullable Page page) {
        super.onPageResult(page);
        // If the guide section has not been published yet, the guide lookups return null and only
        // the station logo request has any effect.
        updateChannelBranding();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // After the base retry, resyncs the mute flag from the player and shows the loading state.
        applyDefaultChannel();
        livePlayerData.setLoading(true);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // The listeners are set before subscribeToEvents, so callbacks from the player already
        // have their targets when PLAY events start resuming it.
        playerController.setAdListener(callbacksHandler.getAdPlaybackCallback());
        playerController.setViewListener(callbacksHandler.getContentLoadCallback());
        playerController.setProgressListener(callbacksHandler.getContentPlaybackCallback());
        playerController.setTrackingListener(callbacksHandler.getPlaybackStatusCallback());
        // The window authorization callback is installed as the kill-switch listener.
        playerController.setKillSwitchListener(callbacksHandler.getWindowAuthCallback());
        subscribeToEvents();
        // Pairs with removeObserver in dispose; until then guideObserver receives every section
        // list.
        getSections2().observeForever(guideObserver);
    }

    public void saveCaptionsPreference(boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("shouldShowCaptions", isChecked);
        // apply writes asynchronously; the value is read back by shouldShowCaptions on the next
        // startPlayback.
        editor.apply();
    }

    public Single<Boolean> isChannelAccessible(String channelId) {
        return ((LivePlayerInteractor) getInteractor()).isChannelSubscribed(channelId);
    }

    public void loadStationLogo(String channelId) {
        // The station arrives through a callback, so the station logo may be updated after this
        // method returns.
        CloudPathManager.getInstance().getAuthManager().getStation(channelId, station -> updateStationLogo(station));
    }

    private void updateStationLogo(Station station) {
        if (station != null) {
            // A null station leaves the current logo alone, while a station without a white logo
            // sets the station logo to null.
            String logoUrl = station.getWhiteLogo() != null ? station.getWhiteLogo().getUrl() : null;
            livePlayerData.setStationLogo(logoUrl);
        }
    }

    public void setChannelId(String channelId) {
        livePlayerData.getVideo().setChannelId(channelId);
    }

    public void clearErrorMessage() {
        livePlayerData.setErrorTitle(null);
        livePlayerData.setErrorBody(null);
    }

    public void collapseMenu() {
        menuState.collapseMenu();
    }

    public void stopAndReleasePlayer() {
        // The player is stopped and released only while CloudPathManager is ready and no
        // Chromecast session is connected; otherwise it is left as it is.
        if (CloudPathManager.getInstance().isReady() && !ChromecastData.getInstance().isChromecastConnected()) {
            playerController.stopPlayback();
            playerController.releasePlayer();
        }
    }

    public void fadeInControls() {
        // This class's own event subscriber ignores this event, so only other subscribers of
        // livePlayerEvents act on it.
        livePlayerEvents.publish(LivePlayerEvent.FADE_IN_CONTROLS);
    }

    public void fadeOutControls() {
        livePlayerEvents.publish(LivePlayerEvent.FADE_OUT_CONTROLS);
    }

    public String getChannelId() {
        return livePlayerData.getVideo().getChannelId();
    }

    @Nullable
    private GuideStreamItem findStreamByChannelId(String channelId) {
        if (channelId == null || getGuideLiveData().getValue() == null) {
            return null;
        }

        List<GuideStreamItem> streams;
        GuideData data = getGuideLiveData().getValue().getGuideData();
        streams = data != null && data.getStreams() != null ? data.getStreams() : null;
        if (streams != null) {
            for (GuideStreamItem item : streams) {
                if (item.getData().getChannelId().equalsIgnoreCase(channelId)) {
                    return item;
                }
            }
        }

        return null;
    }

    public ContentHolder getGuideNavigator() {
        return guideNavigator;
    }

    public LiveData<GuideSection> getGuideLiveData() {
        return guideLiveData;
    }

    /**
     * The player controls are locked while an ad plays.
     */
    public ObservableBoolean getControlsLocked() {
        return livePlayerData.getAdPlayingState();
    }

    /**
     * True while the guide's last visibility event is HIDE.
     */
    public boolean shouldHideGuide() {
        return guideEvents.getVisibilityEvents().getValue() == LiveGuideEvent.HIDE;
    }

    public KeyDownPressedEvent getKeyDownEvent() {
        return keyDownEvent;
    }
}
