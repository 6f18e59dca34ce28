/*
 * Holds the construction recipes for the live player screen, and the factories in this package
 * call these methods to build each piece. Player data comes from the fragment's deep link argument
 * and the default channel resource. The events subject, the analytics and that data then feed five
 * event handlers, which createCallbacksHandler bundles together. createPresenter combines the
 * callbacks handler with the interactor, router, subjects and player into a LivePlayerViewModel2.
 * Most methods create a new object per call, but createCloudPath returns the player held by
 * CloudPathManager's shared instance.
 */
package com.cylara.nbctvapp.live.di;

import android.app.Application;
import android.content.Context;

import com.cylara.cloudpathwrapper.AdPlaybackListener;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.analytics2.VideoAnalyticsListener;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalyticsImpl;
import com.cylara.commonui.components.ui.player.live.callback.AdPlaybackEventHandler;
import com.cylara.commonui.components.ui.player.live.callback.ContentLoadEventHandler;
import com.cylara.commonui.components.ui.player.live.callback.ContentPlaybackEventHandler;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.player.live.callback.PlaybackStatusEventHandler;
import com.cylara.commonui.components.ui.player.live.callback.WindowAuthEventHandler;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractorImpl;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouterImpl;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.live.cache.ContentHolder;
import com.cylara.nbctvapp.live.player.ui.LivePlayerFragment;
import com.cylara.nbctvapp.liveplayer.viewmodel.LivePlayerViewModel2;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.ui.liveguide.view.state.NowPlayingState;
import com.nbcu.tve.oxygentv.androidtv.R;
import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

public class LivePlayerModule {
    /**
     * Passes all twelve dependencies straight to the LivePlayerViewModel2 constructor in the same
     * order. The constructor takes them by position, so any added or reordered parameter must be
     * mirrored there.
     */
    LivePlayerViewModel2 createPresenter(
            LivePlayerInteractor interactor,
            LivePlayerRouter router,
            LivePlayerAnalytics analytics,
            LivePlayerData data,
            LivePlayerEventsSubject eventsSubject,
            LiveGuideEventsSubject guideEventsSubject,
            LivePlayerCallbacksHandler callbacksHandler,
            KeyDownPressedEvent keyEvent,
            MenuStateController menuController,
            AdPlaybackListener cloudpathListener,
            CloudpathVideoPlayer videoPlayer,
            ContentHolder contentHolder
    ) {
        return new LivePlayerViewModel2(interactor, router, analytics, data, eventsSubject,
                guideEventsSubject, callbacksHandler, keyEvent, menuController, cloudpathListener,
                videoPlayer, contentHolder);
    }

    /**
     * The tracking listener is a PlaybackStatusEventHandler and takes the same three kinds of
     * dependency as createContentPlaybackHandler.
     */
    CloudpathVideoPlayer.TrackingListener createPlaybackStatusHandler(
            LivePlayerData livePlayerData,
            LivePlayerEventsSubject eventsSubject,
            LivePlayerAnalytics analytics
    ) {
        return new PlaybackStatusEventHandler(livePlayerData, eventsSubject, analytics);
    }

    LivePlayerEventsSubject createEventsSubject() {
        return new LivePlayerEventsSubject();
    }

    LivePlayerRouter createRouter() {
        return new LivePlayerRouterImpl();
    }

    /**
     * The AdPlaybackListener made here is a VideoAnalyticsListener. createAnalytics and
     * createPresenter both accept this type.
     */
    AdPlaybackListener createCloudPathService() {
        return new VideoAnalyticsListener();
    }

    /**
     * Creates no player. It returns whatever CloudPathManager's shared instance holds, so the
     * result reflects that shared state.
     */
    CloudpathVideoPlayer createCloudPath() {
        return CloudPathManager.getInstance().getCloudPath();
    }

    LivePlayerInteractor createInteractor(UserRepository userRepository, SearchRepository service) {
        return new LivePlayerInteractorImpl(userRepository, service);
    }

    LiveGuideEventsSubject createGuideEventsSubject() {
        return new LiveGuideEventsSubject();
    }

    InstanceViewModelFactory<LivePlayerViewModel2> createPresenterHolder(LivePlayerViewModel2 presenter) {
        return new InstanceViewModelFactory<>(presenter);
    }

    LivePlayerAnalytics createAnalytics(Application application, AdPlaybackListener service) {
        return new LivePlayerAnalyticsImpl(application, service);
    }

    /**
     * Resolves which channel the live player opens. For example, an empty id gives a channel id
     * equal to the default_live_channel string and deeplinking false, while an id of "abc" gives
     * channel "abc" and deeplinking true. A null id throws a NullPointerException at isEmpty,
     * which getDeepLinkPart avoids by returning "". The default channel is stored either way.
     */
    LivePlayerData createPlayerData(Context context, String livePlayerDeeplinkId) {
        String defaultLiveChannel = context.getResources()
                .getString(R.string.default_live_channel);

        // Without a deep link id the default live channel is used
        boolean isDeeplinking = !livePlayerDeeplinkId.isEmpty();
        String resolvedChannelId = !isDeeplinking ? defaultLiveChannel : livePlayerDeeplinkId;

        // The Video is built with the fixed guid and entity type "Live"; only the channel id
        // differs between calls.
        Video video = new Video();
        video.setGuid("Live");
        video.setChannelId(resolvedChannelId);
        video.setEntityType("Live");
        LivePlayerData livePlayerData = new LivePlayerData(video);
        livePlayerData.setDeeplinking(isDeeplinking);
        livePlayerData.setDefaultLiveChannel(defaultLiveChannel);
        return livePlayerData;
    }

    /**
     * Bundles the five listeners in the order ad, view, progress, tracking, kill-switch, matching
     * the parameters of the LivePlayerCallbacksHandler constructor.
     */
    LivePlayerCallbacksHandler createCallbacksHandler(
            CloudpathVideoPlayer.AdListener adPlaybackEventHandler,
            CloudpathVideoPlayer.ViewListener loadEventHandler,
            CloudpathVideoPlayer.ProgressListener playbackEventHandler,
            CloudpathVideoPlayer.TrackingListener statusEventHandler,
            CloudpathVideoPlayer.KillSwitchListener windowAuthEventHandler
    ) {
        return new LivePlayerCallbacksHandler(
                adPlaybackEventHandler,
                loadEventHandler,
                playbackEventHandler,
                statusEventHandler,
                windowAuthEventHandler
        );
    }

    /**
     * The ad handler needs only the player data and the events subject, with no analytics or
     * Context.
     */
    CloudpathVideoPlayer.AdListener createAdPlaybackHandler(
            LivePlayerData livePlayerData,
            LivePlayerEventsSubject eventsSubject) {
        return new AdPlaybackEventHandler(livePlayerData, eventsSubject);
    }

    /**
     * This is the only handler recipe here that takes a Context.
     */
    CloudpathVideoPlayer.ViewListener createContentLoadHandler(
            LivePlayerData livePlayerData,
            LivePlayerEventsSubject eventsSubject,
            Context context
    ) {
        return new ContentLoadEventHandler(livePlayerData, eventsSubject, context);
    }

    CloudpathVideoPlayer.ProgressListener createContentPlaybackHandler(
            LivePlayerData livePlayerData,
            LivePlayerEventsSubject eventsSubject,
            LivePlayerAnalytics analytics
    ) {
        return new ContentPlaybackEventHandler(livePlayerData, eventsSubject, analytics);
    }

    /**
     * The kill-switch listener is a WindowAuthEventHandler built from the player data alone.
     */
    CloudpathVideoPlayer.KillSwitchListener createWindowAuthHandler(
            LivePlayerData livePlayerData
    ) {
        return new WindowAuthEventHandler(livePlayerData
        );
    }

    /**
     * Reads the deep_link_part_2 string from the fragment's arguments. It returns "" when there
     * are no arguments, no such key or a null value, so callers never receive null.
     */
    String getDeepLinkPart(LivePlayerFragment fragment) {
        return fragment.getArguments() != null ?
            fragment.getArguments().getString("deep_link_part_2", "") : "";
    }


    /**
     * The guide cells bind the holder as their NowPlayingState.
     */
    ContentHolder createContentHolder() {
        // Each call creates a new holder typed as ContentHolder, so guide cells and the view model
        // share its state only if they are handed the same instance.
        return new NowPlayingState();
    }
}
