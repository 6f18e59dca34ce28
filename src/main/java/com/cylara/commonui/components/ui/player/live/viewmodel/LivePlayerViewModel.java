/*
 * Holds the live player screen's state and wires together the video player, player data, an event
 * stream and the guide. onInitialize attaches the callback handler's listeners to the player,
 * subscribes to the events subject, and registers the playing, subtitle and sections observers;
 * dispose removes them, so the two calls pair. Control visibility changes are requested by
 * publishing fade events. Channel branding is looked up in the guide's streams each time a page
 * result arrives.
 */
package com.cylara.commonui.components.ui.player.live.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import com.cylara.commonui.error.ErrorViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.data.model.api.bff.GuideData;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStreamItem;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.Section;
import com.cylara.logic.model.ErrorState;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.util.List;

public class LivePlayerViewModel extends BffViewModel<LivePlayerRouter, LivePlayerInteractor, LivePlayerAnalytics> {

    private LiveGuideEventsSubject guideEventsSubject;
    private LivePlayerEventsSubject eventsSubject;
    private LivePlayerData playerData;
    private LivePlayerCallbacksHandler callbacksHandler;
    private CloudpathVideoPlayer player;
    private ErrorState currentVideo;
    private ObservableBoolean controlsVisible;
    private Observable.OnPropertyChangedCallback playCallback;
    private MutableLiveData<GuideSection> guideLiveData;
    private Observer<List<Section>> streamsObserver;
    private Observable.OnPropertyChangedCallback loadingCallback;

    /**
     * The guide section held here is what findStream searches; while it has no value, every
     * branding lookup returns null.
     */
    public LiveData<GuideSection> hasSectionCallback() {
        return guideLiveData;
    }
    public LiveGuideEventsSubject subscribeSectionState() {
        return guideEventsSubject;
    }

    /**
     * A missing error view model counts as false, so only a present one whose isLoading flag is
     * set blocks control toggling.
     */
    private boolean hasActiveAd() {
        return getErrorLiveData().getValue() != null && getErrorLiveData().getValue().isLoading.get();
    }

    private boolean isPlayerLoading() {
        return playerData.getLoadingState().get();
    }

    /**
     * Toggling is refused while the player data reports loading or while hasActiveAd is true.
     */
    private boolean canToggleControls() {
        return !isPlayerLoading() && !hasActiveAd();
    }

    private void subscribeToEvents() {
        // The subscription is kept in getDisposables() with the view model's other subscriptions.
        // hide() exposes the stream without the subject behind it, so subscribers cannot cast it
        // back and push events.
        getDisposables().add(eventsSubject.getEvents().hide().subscribe(new Consumer<LivePlayerEvent>() {
            @Override
            public void accept(LivePlayerEvent livePlayerEvent) {
                Timber.d("liveDebug  livePlayerEvent: "+livePlayerEvent.name());
                // Every event is logged, but only PLAY acts here, by resuming the player; the fade
                // events this class publishes pass through this subscriber without effect.
                switch (livePlayerEvent) {

                    case PLAY:
                        player.resumePlayer();
                        break;
                }
            }
        }));

        // Registered here and removed again in dispose using the same callback instance.
        playerData.getPlayingState().addOnPropertyChangedCallback(playCallback);
    }

    /**
     * Applies the current channel's white brand logo and display title when the guide provides them.
     */
    private void applyChannelBranding() {
        String channelLogo = getWhiteBrandLogo2( getChannelId());
        String channelTitle = getBrandTitle( getChannelId());

        // Each value is set only when it is found, so when the guide has no match the previously
        // set logo and title stay in place.
        if (channelLogo != null) playerData.setBrandLogo(channelLogo);

        if (channelTitle != null) playerData.setBrandDisplayTitle(channelTitle);
    }

    @Nullable
    private GuideStreamItem findStream(String channelId) {
        // Returns null when there is no channel id, no guide value, no guide data or no stream
        // list. Otherwise the first stream whose channel id matches while ignoring case wins, so
        // channel "abc" finds a stream with "ABC".
        if (channelId == null || hasSectionCallback().getValue() == null) {
            return null;
        }
        GuideData guideData = hasSectionCallback().getValue().getGuideData();
        if (guideData == null || guideData.getStreams() == null) {
            return null;
        }
        for (GuideStreamItem stream : guideData.getStreams()) {
            if (stream.getData().getChannelId().equalsIgnoreCase(channelId)) {
                return stream;
            }
        }

        return null;
    }


    public void toggleControls() {
        // This method only publishes a fade event and leaves the visible state it reads unchanged.
        if (!canToggleControls()) return;
        if (playerData.getControlsVisibleState().get()) {
            fadeOutControls();
        } else {
            fadeInControls();
        }
    }


    @Override
    public void dispose() {
        // The superclass is disposed first. Then the ad, view, progress and tracking listeners are
        // cleared, and the callbacks and sections observer registered in onInitialize are removed.
        super.dispose();
        player.setAdListener(null);
        player.setViewListener(null);
        player.setProgressListener(null);
        player.setTrackingListener(null);
        playerData.getPlayingState().removeOnPropertyChangedCallback(playCallback);
        getSections2().removeObserver(streamsObserver);
        playerData.getSubtitleOnState().removeOnPropertyChangedCallback(loadingCallback);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        player.setAdListener(callbacksHandler.getAdListener());
        player.setViewListener(callbacksHandler.getViewListener());
        player.setProgressListener(callbacksHandler.getProgressListener());
        player.setTrackingListener(callbacksHandler.getTrackingListener());
        player.setKillSwitchListener(callbacksHandler.getKillSwitchListener());
        subscribeToEvents();
        // observeForever is not tied to a lifecycle, so this observer stays active until dispose
        // removes it.
        getSections2().observeForever(streamsObserver);
        // The loading callback is attached to the subtitle state and is detached from that same
        // state in dispose.
        playerData.getSubtitleOnState().addOnPropertyChangedCallback(loadingCallback);
    }

    @Override
    protected void onPageResult(Page value) {
        super.onPageResult(value);
        // Branding is applied on every page result, after the superclass has handled the page.
        applyChannelBranding();
    }

    @Nullable
    public String getWhiteBrandLogo2(String channelId) {
        // Returns the white brand logo image url of the matching guide stream, or null when
        // findStream finds none.
        GuideStreamItem stream = findStream(channelId);
        if (stream != null) {
            return stream.getData().getWhiteBrandLogo().getImageUrl();
        }

        return null;
    }

    @Nullable
    public String getBrandTitle(String channelId) {
        GuideStreamItem stream = findStream(channelId);
        if (stream != null) {
            return stream.getData().getBrandDisplayTitle();
        }

        return null;
    }

    public void fadeInControls() {
        eventsSubject.publish(LivePlayerEvent.FADE_IN_CONTROLS);
    }

    public void fadeOutControls() {
        eventsSubject.publish(LivePlayerEvent.FADE_OUT_CONTROLS);
    }

    public String getChannelId() {
        // The current channel comes from the video held in player data, and it drives both
        // branding lookups.
        return playerData.getVideo().getChannelId();
    }


    public LivePlayerData getPlayerData() {
        return playerData;
    }

    public LivePlayerEventsSubject getEventsSubject() {
        return eventsSubject;
    }

    public ObservableBoolean getControlsVisible() {
        return controlsVisible;
    }

    public ErrorState getCurrentVideo() {
        return currentVideo;
    }

    /**
     * getErrorState, getLiveGuide, getGuideEventsSubject and getPlayerEventsSubject return the
     * same objects as their counterpart getters.
     */
    public ErrorState getErrorState() {
        return getCurrentVideo();
    }

    public LiveData<GuideSection> getLiveGuide() {
        return hasSectionCallback();
    }

    public LiveGuideEventsSubject getGuideEventsSubject() {
        return subscribeSectionState();
    }

    public LiveData<ErrorViewModel> getLiveStatus() {
        return getErrorLiveData();
    }

    public LivePlayerEventsSubject getPlayerEventsSubject() {
        return getEventsSubject();
    }

    public ObservableBoolean getPlaying() {
        return playerData.getPlayingState();
    }


    protected LivePlayerViewModel() {
        // The router, interactor and analytics passed to the superclass are all null in this
        // constructor.
        super(null, null, null);
    }
}
