/*
 * Runs the home screen's reactions to page loads, carousel page changes, tile clicks and login
 * changes, and sends them to analytics, the router, the menu controller and the preview
 * coordinator. onInitialize subscribes to each shared event relay and adds every subscription to
 * getDisposables(). currentPage starts at 0 and is shared by the page-change callback,
 * reloadCarousel and onPageResult. Each of these passes it to updateFeaturedSlide, which maps it
 * onto the featured slideshow and tracks a slide click only while carouselEnabled is set. Player
 * state from the coordinator is republished through playbackState, and a PLAYING state resets the
 * preview when the player resumes or a video tile is clicked.
 */
package com.cylara.nbctvapp.home.viewmodel;

import android.os.Handler;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import player.model.PlaybackState;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.nbctvapp.menu.MenuSelectionState;
import com.cylara.nbctvapp.menu.MenuStateController;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class HomeViewModel2 extends BffViewModel<HomeRouter, HomeInteractor, HomeAnalytics> {
    public HomeViewModel2(HomeInteractor interactor, HomeRouter router, HomeAnalytics analytics,
                          PreviewCoordinator previewCoordinator,
                          GradientBackgroundEvent gradientBackgroundEvent,
                          MenuStateController tvPlaybackController,
                          ProgressTracker pageProgressTracker,
                          MenuSelectionState homeSelectionTracker) {
        super(interactor, router, analytics, gradientBackgroundEvent, previewCoordinator);
        PageIndicatorDecoration.IndicatorAlignment alignment = PageIndicatorDecoration.IndicatorAlignment.LEFT;
        playbackController = tvPlaybackController;
        channelTracker = homeSelectionTracker;
        providerSelector = pageProgressTracker;
        // The login state is cached here so that subscribeLoginState reloads only when an emission
        // differs from this value, not when it repeats it.
        authenticated = CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        // Starting at 0 keeps the unboxing comparison in onPageSelected, and the reads in
        // onPageResult and reloadCarousel, from meeting a null before the first page change.
        currentPage.setValue(0);
    }

    /**
     * Read by the tile-click handlers to add one row of content above a click, and exposed through
     * both getLoadingState and isBackToStartVisible.
     */
    private final ObservableBoolean loadingState = new ObservableBoolean();
    private final ObservableBoolean contentLoaded = new ObservableBoolean();
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    private final ItemEventRelay<Item> carouselClickRelay = new ItemEventRelay<>();
    private final MenuStateController playbackController;
    private final MenuSelectionState channelTracker;
    private final ProgressTracker providerSelector;
    private MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>();
    private MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    private ObservableInt pageIndex = new ObservableInt(-1);
    private ObservableBoolean carouselEnabled = new ObservableBoolean(false);
    /**
     * Defaults to true, so reloadCarousel does nothing until setAutoScroll(false) is called.
     */
    private boolean autoScroll = true;
    private boolean authenticated;
    private CarouselScrollListener.OnPageChangeCallback pageChangeCallback = new CarouselScrollListener.OnPageChangeCallback() {

        @Override
        public void onPageDragging(int dragPosition) {
        }

        @Override
        public void onPagesSettled(List<CarouselScrollPageData> carouselPages) {
        }

        @Override
        public void onPageSelected(int position) {
            // Reselecting the page already held sets -1 and then restores the position 20 ms
            // later. Observers that ignore repeated values still see a change, and the slide is
            // tracked again. new Handler() binds to the calling thread's Looper, so this callback
            // must run on a Looper thread.
            if (currentPage.getValue() == position) {
                //temporarily switch the position val, then set it again
                currentPage.setValue(-1);
                new Handler().postDelayed(() -> {
                    currentPage.setValue(position);
                    updateFeaturedSlide(position);
                }, 20L);
            } else {
                // A different page is stored and tracked at once.
                currentPage.setValue(position);
                updateFeaturedSlide(position);
            }
        }
    };

    @Override
    public void onInitialize() {
        // The base initialization runs first, so the relays and coordinator it provides exist
        // before anything subscribes to them.
        super.onInitialize();
        subscribeItemClicks();
        subscribeSlideClicks();
        subscribeCarouselClicks();
        subscribePlaybackState();
        subscribeChannelTileClicks();
        subscribePlaylistClicks();
        subscribeLoginState();
        // This runs after subscribePlaybackState, which has already dereferenced the coordinator
        // without a null check.
        applyPlaybackSettings();
        observeAvailabilityChanges();
    }

    @Override
    public MutableLiveData<Integer> getItemCount() {
        return selectedIndex;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public ItemEventRelay<Item> getCarouselClickRelay() {
        return carouselClickRelay;
    }

    public CarouselScrollListener.OnPageChangeCallback getPageChangeCallback() {
        return pageChangeCallback;
    }

    public MenuStateController getPlaybackController() {
        return playbackController;
    }

    public LiveData<PlaybackState> getPlaybackStateLiveData() {
        return playbackState;
    }

    public ObservableBoolean getLoadingState() {
        return loadingState;
    }

    /**
     * The back-to-start flag is the loadingState field, which the fragment sets from the shelf row.
     */
    public ObservableBoolean isBackToStartVisible() {
        return loadingState;
    }

    public ObservableBoolean getContentLoaded() {
        return contentLoaded;
    }

    public LiveData<ErrorViewModel> getErrorState() {
        return getErrorLiveData();
    }

    /**
     * These pass-throughs return base-class state and hold none of their own.
     */
    public LiveData<Section> getSlideItem() {
        return getFeaturedItem();
    }

    public LiveData<List<Section>> getSections() {
        return getSections2();
    }

    public PreviewCoordinator getPreviewCoordinator() {
        return getSectionsListener();
    }

    /**
     * Has an effect only when the last player state is PLAYING and a coordinator exists; see
     * notifyIfPlaying.
     */
    public void onPlayerResumed() {
        notifyIfPlaying();
    }

    public void reloadCarousel() {
        if (!autoScroll) {
            // With auto-scroll off the carousel does not report page changes by itself, so the
            // slide at the stored page is tracked again here.
            updateFeaturedSlide(currentPage.getValue());
        }
    }

    @Override
    protected void onPageResult(Page page) {
        super.onPageResult(page);
        // A null page clears the flag, so a failed or empty load reads as not loaded.
        contentLoaded.set(page != null);
        // After new page data arrives, the slide under the current carousel position is tracked
        // against that data.
        updateFeaturedSlide(currentPage.getValue());
    }

    public void setPageIndex(int position) {
        pageIndex.set(position);
    }

    private void emitSlideSelection(AdapterItem slide) {
        // Slide clicks reach analytics only while setCarouselEnabled(true) is in effect. Otherwise
        // the selection is dropped without a trace.
        if (carouselEnabled.get()) {
            getAnalytics().trackSlideClick(slide);
        }
    }

    @Override
    protected void handleError(Throwable throwable, Object object) {
        super.handleError(throwable, object);
        // After the base class handles the error, focus moves to the menu.
        playbackController.focusMenu();
    }

    public void setCarouselEnabled(boolean enabled) {
        carouselEnabled.set(enabled);
    }

    private void updateFeaturedSlide(int position) {
        // Only the page's data is null-checked. getPageData().getValue() itself must already hold
        // a value when this runs.
        if (getPageData().getValue().getData() != null) {
            // The featured section is cast to SlideshowSection and each entry to SlideItem, so any
            // other type throws ClassCastException.
            SlideshowSection slideshow = (SlideshowSection) getPageData().getValue().getData().getFeatured();
            if (slideshow != null) {
                List<Item> slides = slideshow.getData().getItems();
                if (slides.isEmpty()) {
                    return;
                }
                // the carousel position wraps around the slide count
                final int index = position % slides.size();
                SlideItem slide = (SlideItem) slides.get(index);
                emitSlideSelection(new AdapterItem(slide, index));
            }
        }
    }

    private void applyPlaybackSettings() {
        // A missing coordinator skips only the response listener, and the slide-selection
        // subscription is still made.
        if (getSectionsListener() != null) {
            getSectionsListener().setResponseListener(providerSelector);
        }
        subscribeSlideSelection();
    }

    private void notifyIfPlaying() {
        PlaybackState state = viewState.get();
        PreviewCoordinator listener = getSectionsListener();
        // A missing state or coordinator ends the call without a reset.
        if (state == null || listener == null) {
            return;
        }
        if (!state.equals(PlaybackState.PLAYING)) {
            return;
        }
        // A reset is made only when the state equals PLAYING, whichever caller triggers it.
        listener.resetPreview();
    }

    private void subscribeCarouselClicks() {
        getDisposables()
                .add(getCarouselClickRelay().getSelectRelay().subscribe(
                        item -> {
                            Timber.tag("HVM").d("Carousel Clicked %s : %s", item.position, item.item);
                            // A position of -1 is logged but not routed, so no item opens.
                            if (item.position != -1) {
                                getRouter().openItem(item.item, item.position);
                            }
                        }

                ));
    }

    private void subscribeLoginState() {
        getDisposables().add(CloudPathManager.getInstance().getAuthManager().getAuthObservable().subscribe(loginState -> {
            // A change updates the cache before onRetry, so a repeat of the same state does not
            // reload twice.
            if (authenticated != loginState) {
                authenticated = loginState;
                onRetry();
            }
        }));
    }

    private void subscribeChannelTileClicks() {
        getDisposables().add(getContentEvents().getRawItemRelay().subscribe(item -> {
            getAnalytics().trackTileView(item);
            // The clicked tile's channel id is stored as a deep link on the shared selection state
            // after the view is tracked.
            channelTracker.setDeepLink(item.getTile().getChannelId());
        }));
    }

    private void subscribePlaylistClicks() {
        getDisposables().add(getLayoutEvents().getRawItemRelay().subscribe(item -> {
            getAnalytics().trackPlaylist(item);
            // The router receives the playlist tile's destination and machine name to log the
            // open.
            getRouter().logPlaylistOpen(item.getPlaylistTile().getDestination(), item.getPlaylistTile().getPlaylistMachineName());
        }));
    }


    private void subscribeItemClicks() {
        getDisposables()
                .add(getSeriesTileEvents().getRawItemRelay().subscribe(item -> {
                    // While back-to-start shows (shelf scrolled down), the click is counted as having one
                    // content row above it.
                    if (loadingState.get()) {
                        item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
                    }
                    // The page brand is cleared on the item's analytics data before any tracking
                    // call reads it.
                    item.getAnalyticsData().setPageBrand(null);
                    if (item instanceof MovieItem) {
                        getAnalytics().trackMovie((MovieItem) item);
                    } else {
                        // Any item that is not a MovieItem is treated as a SeriesItem. Another
                        // type throws ClassCastException.
                        getAnalytics().trackSeries((SeriesItem) item);
                    }
                }));
    }

    private void subscribeSlideClicks() {
        getDisposables()
                .add(getVideoItemEvents().getRawItemRelay().subscribe(item -> {
                    // This uses the same one-row-above rule as series and movie tiles.
                    if (loadingState.get()) {
                        item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
                    }
                    item.getAnalyticsData().setPageBrand(null);
                    getAnalytics().trackVideo(item);
                }));
    }

    private void subscribePlaybackState() {
        // Unlike applyPlaybackSettings, this assumes getSectionsListener() is non-null and throws
        // if it is missing. The shared coordinator may report from another screen's background
        // reset, so the state is posted.
        getDisposables().add(getSectionsListener().getPlayerState().subscribe(state -> {
            // postValue lets the coordinator emit from any thread. If several states arrive before
            // the main thread runs, only the last one is delivered.
            playbackState.postValue(state);
        }));
    }

    private void subscribeSlideSelection() {
        // This is a second subscriber on the same relay as subscribeSlideClicks, so each video
        // click is both tracked and may reset the preview.
        Disposable d = getVideoItemEvents().getRawItemRelay().subscribe(new Consumer<VideoItem>() {
            @Override
            public void accept(VideoItem item) {
                notifyIfPlaying();
            }
        });
        getDisposables().add(d);
    }

    private void observeAvailabilityChanges() {
        getLoading()
                .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // The callback fires on any change of the loading flag. It acts only when
                        // the flag has turned true and a featured section has been published.
                        if (getLoading().get() && getFeaturedItem().getValue() != null) {
                            // The coordinator is cleared before it loads, so the reload starts
                            // from an empty state.
                            getSectionsListener().clear();
                            getSectionsListener().load();
                        }
                    }
                });
    }
}
