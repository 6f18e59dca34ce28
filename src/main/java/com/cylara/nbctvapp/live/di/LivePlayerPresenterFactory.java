/*
 * Supplies the live player view model: get() resolves twelve collaborators from their providers
 * and passes them, with the module, to provideLivePlayerPresenter, which calls the module's
 * createPresenter and rejects a null result. Only the module and the providers set in the
 * constructor are held; no view model is kept, so each get() asks every provider and the module
 * again. The ad playback listener and video player parameters are the same types that
 * AdPlaybackListenerFactory and CloudpathVideoPlayerFactory produce.
 */
package com.cylara.nbctvapp.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.cloudpathwrapper.AdPlaybackListener;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.nbctvapp.live.cache.ContentHolder;
import com.cylara.nbctvapp.liveplayer.viewmodel.LivePlayerViewModel2;
import com.cylara.nbctvapp.menu.MenuStateController;
import javax.inject.Provider;

public final class LivePlayerPresenterFactory implements Factory<LivePlayerViewModel2> {
  /**
   * The module whose createPresenter does the actual construction; it is only the receiver of that
   * call and is not among its arguments.
   */
  private final LivePlayerModule module;

  /**
   * Each provider below is resolved only inside get(), so a dependency is not obtained until a
   * view model is requested; the providers map one-to-one onto createPresenter's parameters.
   */
  private final Provider<LivePlayerInteractor> interactorProvider;

  private final Provider<LivePlayerRouter> routerProvider;

  private final Provider<LivePlayerAnalytics> analyticsProvider;

  private final Provider<LivePlayerData> dataProvider;

  private final Provider<LivePlayerEventsSubject> eventsSubjectProvider;

  private final Provider<LiveGuideEventsSubject> guideEventsSubjectProvider;

  private final Provider<LivePlayerCallbacksHandler> callbacksHandlerProvider;

  private final Provider<KeyDownPressedEvent> keyDownEventProvider;

  private final Provider<MenuStateController> menuStateControllerProvider;

  private final Provider<AdPlaybackListener> adPlaybackListenerProvider;

  private final Provider<CloudpathVideoPlayer> videoPlayerProvider;

  private final Provider<ContentHolder> contentHolderProvider;

  /**
   * Stores the thirteen arguments unchanged; a null provider only surfaces as a
   * NullPointerException when get() dereferences it.
   */
  public LivePlayerPresenterFactory(
      LivePlayerModule module,
      Provider<LivePlayerInteractor> interactorProvider,
      Provider<LivePlayerRouter> routerProvider,
      Provider<LivePlayerAnalytics> analyticsProvider,
      Provider<LivePlayerData> dataProvider,
      Provider<LivePlayerEventsSubject> eventsSubjectProvider,
      Provider<LiveGuideEventsSubject> guideEventsSubjectProvider,
      Provider<LivePlayerCallbacksHandler> callbacksHandlerProvider,
      Provider<KeyDownPressedEvent> keyDownEventProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<AdPlaybackListener> adPlaybackListenerProvider,
      Provider<CloudpathVideoPlayer> videoPlayerProvider,
      Provider<ContentHolder> contentHolderProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataProvider = dataProvider;
    this.eventsSubjectProvider = eventsSubjectProvider;
    this.guideEventsSubjectProvider = guideEventsSubjectProvider;
    this.callbacksHandlerProvider = callbacksHandlerProvider;
    this.keyDownEventProvider = keyDownEventProvider;
    this.menuStateControllerProvider = menuStateControllerProvider;
    this.adPlaybackListenerProvider = adPlaybackListenerProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.contentHolderProvider = contentHolderProvider;
  }

  /**
   * Equivalent to the constructor with the same argument order; since every parameter has a
   * distinct type, a misordered call fails to compile rather than binding the wrong dependency.
   */
  public static LivePlayerPresenterFactory create(
      LivePlayerModule module,
      Provider<LivePlayerInteractor> interactorProvider,
      Provider<LivePlayerRouter> routerProvider,
      Provider<LivePlayerAnalytics> analyticsProvider,
      Provider<LivePlayerData> dataProvider,
      Provider<LivePlayerEventsSubject> eventsSubjectProvider,
      Provider<LiveGuideEventsSubject> guideEventsSubjectProvider,
      Provider<LivePlayerCallbacksHandler> callbacksHandlerProvider,
      Provider<KeyDownPressedEvent> keyDownEventProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<AdPlaybackListener> adPlaybackListenerProvider,
      Provider<CloudpathVideoPlayer> videoPlayerProvider,
      Provider<ContentHolder> contentHolderProvider) {
    return new LivePlayerPresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, dataProvider, eventsSubjectProvider, guideEventsSubjectProvider, callbacksHandlerProvider, keyDownEventProvider, menuStateControllerProvider, adPlaybackListenerProvider, videoPlayerProvider, contentHolderProvider);
  }

  /**
   * Callable without a factory instance when the dependencies are already resolved; the twelve
   * non-module arguments are forwarded in the same order to createPresenter.
   */
  public static LivePlayerViewModel2 provideLivePlayerPresenter(LivePlayerModule module,
      LivePlayerInteractor interactor, LivePlayerRouter router, LivePlayerAnalytics analytics,
      LivePlayerData data, LivePlayerEventsSubject subject,
      LiveGuideEventsSubject guideEventsSubject, LivePlayerCallbacksHandler callbacksHandler,
      KeyDownPressedEvent keyDownEvent, MenuStateController menuStateController,
      AdPlaybackListener adPlaybackListener, CloudpathVideoPlayer cloudpathVideoPlayer,
      ContentHolder contentHolder) {
    // If createPresenter returns null, checkNotNull throws NullPointerException carrying the
    // message below instead of letting a null view model reach the injection site.
    return Preconditions.checkNotNull(
        module.createPresenter(interactor, router, analytics, data, subject, guideEventsSubject, callbacksHandler, keyDownEvent, menuStateController, adPlaybackListener, cloudpathVideoPlayer, contentHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LivePlayerViewModel2 get() {
    // Java evaluates these arguments left to right, so the interactor is obtained first and the
    // content holder last; an exception from one provider means the later providers are never
    // called and no view model is built.
    return provideLivePlayerPresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), dataProvider.get(), eventsSubjectProvider.get(), guideEventsSubjectProvider.get(), callbacksHandlerProvider.get(), keyDownEventProvider.get(), menuStateControllerProvider.get(), adPlaybackListenerProvider.get(), videoPlayerProvider.get(), contentHolderProvider.get());
  }
}
