/*
 * Drives the home page built from BFF sections. It turns clicks and impressions from the adapters'
 * event streams into router calls and analytics, and it keeps the featured slideshow's state for
 * data binding. onInitialize calls every observe method, and each subscription joins the shared
 * disposable set. When a page result arrives, contentLoaded follows whether a page came back. Once
 * pageIndexLive holds an index, the featured slide at that index is tracked and its gradient
 * colours are published through the bindable properties and pageIndexChanges.
 */
package com.cylara.commonui.components.ui.home.viewmodel;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.util.DeviceType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import player.model.PlaybackState;
import timber.log.Timber;

public class HomeViewModel extends BffViewModel<HomeRouter, HomeInteractor, HomeAnalytics> {

    /**
     * Exposed to views through getItemEventRelay; this class reads its select stream for clicks
     * and its bound stream for slide selection.
     */
    private ItemEventRelay<Item> itemClicks = new ItemEventRelay<>();
    private int pageIndex;
    private int carouselPosition;
    private ObservableBoolean carouselLoading = new ObservableBoolean();
    private final ObservableBoolean contentLoaded = new ObservableBoolean();
    private ObservableField<List<CarouselScrollPageData>> scrollPages;
    /**
     * Fallback gradient colours used when a slide lacks either gradient end; both start at 0.
     */
    private int defaultStartColor = 0;
    private int defaultEndColor = 0;
    private PageIndicatorDecoration.IndicatorAlignment indicatorAlignment;
    /**
     * Receives the item whose view was bound, cast to SlideItem, so the bound stream must only
     * carry slides.
     */
    private MutableLiveData<SlideItem> slideSelection = new MutableLiveData<>();
    private boolean trackingEnabled;
    private MutableLiveData<Integer> pageIndexLive = new MutableLiveData<>();
    private MutableLiveData<Integer> pageIndexChanges = new MutableLiveData<>();

    private CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

    private void observeItemClicks() {
        getDisposables().add(ensureSeriesSubscription().getSelectRelay().subscribe(item -> {
            // Events with position -1 are skipped rather than opened.
            if (item.position != -1) {
                getNavigator().openItem(item.item, item.position);
            }
        }));
    }

    private void observeSlideSelection() {
        getDisposables().add(ensureSeriesSubscription().boundRelay.subscribe(item -> {
            if (item.position != -1) {
                slideSelection.setValue((SlideItem) item.item);
            }
        }));
    }

    private void observeTileClicks() {
        // Each tile event is counted as a tile view before the router opens the live channel named
        // by the tile's channel id.
        getDisposables().add(getContentEvents().getEvents().subscribe(tile -> {
            getAnalytics().trackTileView(tile);
            getNavigator().openLiveChannel(tile.getTile().getChannelId());
        }));
    }

    private void observePlaylistClicks() {
        // Playlist events are tracked first, then the tile's destination and machine name are
        // handed to the navigator's logPlaylistOpen.
        getDisposables().add(getLayoutEvents().getEvents().subscribe(playlist -> {
            getAnalytics().trackPlaylist(playlist);
            getNavigator().logPlaylistOpen(
                    playlist.getPlaylistTile().getDestination(),
                    playlist.getPlaylistTile().getPlaylistMachineName());
        }));
    }

    private void observeContentAnalytics() {
        getDisposables().add(getSeriesTileEvents().getEvents().subscribe(item -> {
            // While the section is expanded, the parent analytics data records one piece of
            // content above the item.
            if (getSectionState().getExpanded().get()) {
                item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
            }
            // The page brand is cleared before tracking, so the event carries no brand.
            item.getAnalyticsData().setPageBrand(null);
            if (item instanceof MovieItem) {
                getAnalytics().trackMovie(((MovieItem) item));
            } else {
                // Any item that is not a MovieItem is cast to SeriesItem, so this stream must only
                // carry movies and series.
                getAnalytics().trackSeries(((SeriesItem) item));
            }
        }));
    }

    private void observeVideoAnalytics() {
        getDisposables().add(getVideoItemEvents().getEvents().subscribe(item -> {
            if (getSectionState().getExpanded().get()) {
                item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
            }
            item.getAnalyticsData().setPageBrand(null);
            getAnalytics().trackVideo(item);
        }));
    }

    private void observeVideoStoryItems() {
        // Story clicks are handled only on default Android devices; on other devices no
        // subscription is made.
        if (!DeviceType.getInstance().isDefaultAndroid()) {
            return;
        }

        // Subscription happens on the IO scheduler, but the click handler runs on the main thread,
        // where the observable flags and navigation are touched.
        getDisposables().add(getCollectionEvents().clickRelay.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AdapterItem<VideoStoryItem>>() {
            @Override
            public void accept(AdapterItem<VideoStoryItem> videoStoryItemAdapterItem) {
                // hide view loader
                carouselLoading.set(false);
                // stop the playing preview
                pausePlayback();
                getAnalytics().trackVideoStory(videoStoryItemAdapterItem.item);
                // The discovery list comes from the shelf that holds the clicked story, and the
                // view reference supplies the shared element for the transition.
                getNavigator().openDiscovery(findStoryItems(videoStoryItemAdapterItem.item), videoStoryItemAdapterItem.position, videoStoryItemAdapterItem.viewRef.get());
            }
        }, new Consumer<Throwable>() {
            // Errors are logged here instead of reaching RxJava's global error handler; the stream
            // still ends after the first error.
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e("VideoStoryItemEventHandler error");
                Timber.e(throwable);
            }
        }));
    }

    private void updateFeaturedSlide(int position) {
        // get the featured slide
        if (getPageData().getValue().getData() != null) {
            // The featured section must be a SlideshowSection for this cast to succeed.
            SlideshowSection slideshowSection = (SlideshowSection) getPageData().getValue().getData().getFeatured();

            if (slideshowSection != null) {
                List<Item> items = slideshowSection.getData().getItems();
                // The position wraps round the slide count, so an endless carousel index maps to a
                // real slide, for example 7 with 3 slides gives slide 1. An empty slide list has no
                // slide to show.
                if (items.isEmpty()) {
                    return;
                }
                int slidePosition = position % (items.size());
                // get the slide at this position
                SlideItem slideItem = (SlideItem) items.get(slidePosition);
                // The view is reported with the wrapped slide position, not the raw carousel
                // index.
                trackSlideView(new AdapterItem(slideItem, slidePosition));

                int startColor;
                int endColor;
                // Slide colours are used only when both gradient ends are present; otherwise both
                // defaults apply together, so the own and default colours of a slide are never
                // mixed.
                if (slideItem.getSlideTile().getGradientEnd() != null && slideItem.getSlideTile().getGradientStart() != null) {
                    startColor = slideItem.getSlideTile().getGradientStart().getColor();
                    endColor = slideItem.getSlideTile().getGradientEnd().getColor();
                } else {
                    startColor = defaultStartColor;
                    endColor = defaultEndColor;
                }
                // The start colour is published through the carousel-position property and the end
                // colour through setPageIndex, which also posts it to pageIndexChanges.
                setCarouselPosition(startColor);
                setPageIndex(endColor);
            }
        }
    }

    /**
     * Resets the section preview only when both a playback state and a sections listener exist and
     * the state is PLAYING; any other state leaves the preview as it is.
     */
    private void pausePlayback() {
        PlaybackState playbackState = viewState.get();
        PreviewCoordinator sectionsListener = getSectionsListener();
        if(playbackState == null || sectionsListener == null) {
            return;
        } else if(!playbackState.equals(PlaybackState.PLAYING)) {
            return;
        }

        sectionsListener.resetPreview();
    }

    @Override
    public void onInitialize() {
        // The parent initialisation runs before the observers subscribe, and every subscription is
        // held in getDisposables so all of them share one lifetime.
        super.onInitialize();
        observeContentAnalytics();
        observeVideoAnalytics();
        observeItemClicks();
        observeSlideSelection();
        observeVideoStoryItems();
        observeTileClicks();
        observePlaylistClicks();
    }

    /**
     * Returns the single item relay that getItemEventRelay also exposes; the observers above
     * subscribe to its streams.
     */
    public ItemEventRelay<Item> ensureSeriesSubscription() {
        return itemClicks;
    }

    public CarouselScrollListener.OnPageChangeCallback ensureVideoSubscription() {
        return pageChangeCallback;
    }

    public ObservableBoolean getContentLoaded() {
        return contentLoaded;
    }

    /**
     * Returns the carousel-loading flag that getCarouselLoading also exposes; the same flag gates
     * slide-view tracking.
     */
    public ObservableBoolean fetchPage() {
        return carouselLoading;
    }

    public int getGradientStartColor() {
        return defaultStartColor;
    }

    public int getGradientEndColor() {
        return defaultEndColor;
    }

    public ItemEventRelay<Item> getItemEventRelay() {
        return ensureSeriesSubscription();
    }

    public CarouselScrollListener.OnPageChangeCallback getPageChangeCallback() {
        return ensureVideoSubscription();
    }

    public ObservableBoolean getCarouselLoading() {
        return fetchPage();
    }

    public ObservableField<List<CarouselScrollPageData>> getCarouselPages() {
        return getScrollPages();
    }

    public PageIndicatorDecoration.IndicatorAlignment getIndicatorAlignment() {
        return indicatorAlignment;
    }

    @Override
    protected void onPageResult(Page page) {
        super.onPageResult(page);
        // contentLoaded is true exactly when a non-null page came back, and a null result clears
        // it again.
        contentLoaded.set(page != null);
        // The featured slide is updated only once pageIndexLive holds a value.
        Integer currentPageIndex = pageIndexLive.getValue();
        if (currentPageIndex != null) {
            updateFeaturedSlide(currentPageIndex);
        }
    }

    public MutableLiveData<Integer> getPageIndexLive() {
        return pageIndexLive;
    }

    public ObservableField<List<CarouselScrollPageData>> getScrollPages() {
        return scrollPages;
    }

    /**
     * Returns the video stories of the first shelf section that contains the given story, in shelf
     * order, or null when there are no sections or no shelf holds it. For example, a shelf of
     * story A, a movie and story B, clicked at B, gives [A, B].
     */
    private ArrayList<Item> findStoryItems(VideoStoryItem videoStoryItem) {

        if (getSections2() != null && getSections2().getValue() != null) {
            // The loop filters the sections by type.
            List<Section> sections = getSections2().getValue();
            for (Section section : sections) {
                if (section instanceof ShelfSection) {
                    List<Item> itemsList = ((ShelfSection) section).getData().getItems();
                    if (itemsList.contains(videoStoryItem)) {
                        ArrayList<Item> filteredItems = new ArrayList<>();
                        for (Item item : itemsList) {
                            if (item instanceof VideoStoryItem) {
                                filteredItems.add(item);
                            }
                        }
                        return filteredItems;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Bindable getter for carouselPosition; setCarouselPosition notifies bindings through its BR
     * id.
     */
    @Bindable
    public int subscribeSectionState() {
        return carouselPosition;
    }

    public void setCarouselPosition(int position) {
        this.carouselPosition = position;
        notifyPropertyChanged(BR.subscribeSectionState);
    }

    /**
     * Bindable getter for pageIndex; setPageIndex notifies bindings through its BR id.
     */
    @Bindable
    public int hasSectionCallback() {
        return pageIndex;
    }

    private void trackSlideView(AdapterItem item) {
        // Slide views are tracked only while the carousel-loading flag is set and tracking is
        // enabled; trackingEnabled starts false.
        if (fetchPage().get() && trackingEnabled) {
            getAnalytics().trackSlideClick(item);
        }
    }

    @Override
    protected void handleError(Throwable throwable, Object extraData) {
        // The parent's error handling runs first, then the failure is reported as a page error
        // from the homepage BFF source.
        super.handleError(throwable, extraData);

        getAnalytics().trackError(throwable, AnalyticsEvent.EventSection.PAGE, AnalyticsEvent.EventSource.HOMEPAGE_BFF);
    }

    /**
     * Updates the bindable page index and posts the same value to pageIndexChanges with setValue,
     * so it has to be called on the main thread.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        notifyPropertyChanged(BR.hasSectionCallback);
        pageIndexChanges.setValue(pageIndex);
    }

    protected HomeViewModel() {
        super(null, null, null);
    }
}
