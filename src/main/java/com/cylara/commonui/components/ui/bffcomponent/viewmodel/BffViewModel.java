/*
 * Abstract base view model for BFF pages that loads a Page through the interactor, spreads its
 * parts over LiveData fields, and turns taps arriving on item event relays into navigation.
 * onInitialize subscribes the video, series and brand relays and keeps each disposable in a field,
 * so a live subscription is not created twice. fetchPage is private and is reached here only
 * through onRetry; it passes results to onPageResult. When a PreviewCoordinator was supplied,
 * handlePage subscribes to its streams and hands it the page's sections before updatePage
 * publishes the values. Many public getters are aliases that return the same relay or LiveData
 * instance under another name.
 */
package com.cylara.commonui.components.ui.bffcomponent.viewmodel;

import androidx.annotation.CallSuper;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import player.model.PlaybackState;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.customview.LoadStateManager;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.commonui.components.ui.bffcomponent.state.SectionState;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.mvvm.navigation.Navigator;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.EpisodeMetadata;
import com.cylara.data.model.api.bff.LazyShelfSectionData;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.PlaylistItem;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * What kind of bff data should be available in the base class
 */
public abstract class BffViewModel<R extends Navigator, I extends BffInteractor, A extends BffAnalytics> extends BaseViewModel<R, I, A> {
    /**
     * Each disposable is kept so onInitialize can skip a subscription that is still live; a
     * disposed one is replaced with a fresh subscription.
     */
    private io.reactivex.disposables.Disposable videoDisposable, seriesDisposable, brandDisposable;
    private final ItemEventRelay<VideoItem> videoItemEvents = new ItemEventRelay<>();
    private final ItemEventRelay<OnAirNowItem> contentEvents = new ItemEventRelay<>();
    private final ItemEventRelay<VideoStoryItem> collectionEvents = new ItemEventRelay<>();
    private final ItemEventRelay<SeriesItem> seriesTileEvents = new ItemEventRelay<>();
    private final ItemEventRelay<SlideItem> slideItemEvents = new ItemEventRelay<>();
    private final ItemEventRelay<BrandTileItem> brandEvents = new ItemEventRelay<>();
    /**
     * This field is public and is also returned by getHeroEvents, so both reach the same relay.
     */
    public final ItemEventRelay<OnboardingCategoryItem> heroEvents = new ItemEventRelay<>();
    private final ItemEventRelay<PlaylistItem> layoutEvents = new ItemEventRelay<>();
    /**
     * Starts as IDLE and afterwards follows the coordinator's player state through
     * subscribeSectionState; without a coordinator, only a subclass can change it.
     */
    protected ObservableField<PlaybackState> viewState = new ObservableField<>(PlaybackState.IDLE);
    protected MutableLiveData<PageData> featuredContent = new MutableLiveData<>();
    protected MutableLiveData<Page> pageData = new MutableLiveData<>();
    protected MutableLiveData<PageData> pageMetaData = new MutableLiveData<>();
    private MutableLiveData<EpisodeMetadata> pageAnalytics = new MutableLiveData<>();
    private MutableLiveData<Boolean> installRetry = new MutableLiveData<>();
    private GradientBackgroundEvent gradientEvent;
    private MutableLiveData<Section> featuredItem = new MutableLiveData<>();
    private SectionState sectionState = new SectionState();
    private MutableLiveData<List<Section>> sections = new MutableLiveData<>();
    private MutableLiveData<Integer> itemCount = new MutableLiveData<>();
    /**
     * Null when either shorter constructor is used, which turns off every coordinator step:
     * handlePage is skipped and viewState is never fed.
     */
    private PreviewCoordinator sectionsListener;

    /**
     * Null until the first page arrives; after that it holds the type of the most recent page.
     */
    protected Page.PageType pageType;

    /**
     * The coordinator passed here enables section requests and player-state updates;
     * headerBackgroundEvent is only stored and returned by getGradientEvent.
     */
    public BffViewModel(I interactor, R navigator, A analytics, GradientBackgroundEvent headerBackgroundEvent, PreviewCoordinator listener) {
        super(interactor, navigator, analytics);
        new ObservableBoolean();
        gradientEvent = headerBackgroundEvent;
        this.sectionsListener = listener;
    }

    public BffViewModel(I interactor, R navigator, A analytics, GradientBackgroundEvent headerBackgroundEvent) {
        super(interactor, navigator, analytics);
        new ObservableBoolean();
        gradientEvent = headerBackgroundEvent;
        sectionsListener = null;
    }

    public BffViewModel(I interactor, R navigator, A analytics) {
        super(interactor, navigator, analytics);
        new ObservableBoolean();
        gradientEvent = null;
        sectionsListener = null;
    }

    /**
     * Expects page.getData() to be non-null, since updateFeatured and updateSections read it
     * directly. Analytics, featured content and metadata are overwritten only by non-null values,
     * so observers keep the earlier ones; the featured item and the sections are set even when
     * null.
     */
    private void updatePage(Page page) {
        pageData.setValue(page);
        setPageAnalytics(page.getPageAnalytics());
        setFeaturedContent(page.getData());
        updatePageMetaData(page.getPageMetaData());
        updateFeatured(page);
        updateSections(page);
        updatePageType(page);
        installRetry.setValue(true);
    }

    /**
     * The coordinator gets its calls in this order: requests for all sections first, then the
     * items of a slideshow featured section, then clearPreview.
     */
    private void notifySections(Page page) {
        if (sectionsListener != null) {
            sectionsListener.compileRequestsForSectionData(extractSections(page));

            Section featuredSection = extractFeatured(page);

            // A featured section of any other component type adds no requests.
            if (featuredSection != null && featuredSection.getComponent() == Section.ComponentType.SLIDESHOW) {
                sectionsListener.addSectionItemsToRequests(featuredSection);
            }

            sectionsListener.clearPreview();
        }
    }

    private Section extractFeatured(Page page) {
        return page.getData().getFeatured();
    }

    private List<Section> extractSections(Page page) {
        return page.getData().getSections();
    }

    private void updateFeatured(Page page) {
        featuredItem.setValue(page.getData().getFeatured());
    }

    private void updateSections(Page page) {
        sections.setValue(extractSections(page));
    }

    private void updatePageType(Page page) {
        if (page == null) return;

        this.pageType = page.getPageType();
    }

    /**
     * Runs on every page result, so each successful fetch with a coordinator adds one more
     * data-loaded subscription and one more player-state subscription to the disposables.
     */
    private void handlePage(Page page) {
        subscribeToCallbacks(page);
        subscribeSectionState();
        notifySections(page);
    }

    private void subscribeToCallbacks(Page page) {
        if (sectionsListener != null) {
            io.reactivex.disposables.Disposable subscribe = getSectionsListener().getDataLoaded().subscribe(what -> {

            }, throwable -> {

            });

            getDisposables().add(subscribe);
        }
    }

    private io.reactivex.disposables.Disposable ensureSeriesSubscription() {
        if (seriesDisposable == null || seriesDisposable.isDisposed()) {
            io.reactivex.disposables.Disposable disposable = getSeriesTileEvents().getRawItemRelay()
                    .subscribe(item -> getNavigator().openPage(item.getSeriesTile().getUrlAlias()));
            seriesDisposable = disposable;
        }
        return seriesDisposable;
    }

    private io.reactivex.disposables.Disposable ensureVideoSubscription() {
        if (videoDisposable == null || videoDisposable.isDisposed()) {
            io.reactivex.disposables.Disposable disposable = getVideoItemEvents().getRawItemRelay()
                    .subscribe((vEvent) -> getNavigator()
                            .openVideo(vEvent.getVideoTile().getMpxGuid(),
                                    vEvent.getAnalyticsData().getParentAnalyticsData().getTitle(),
                                    vEvent.getAnalyticsData().getParentAnalyticsData().getPosition(),
                                    vEvent.getAnalyticsData().getPosition(),
                                    vEvent.getAnalyticsData().getParentAnalyticsData().getSponsorName(),
                                    vEvent.getPlaylistMachineName()));
            videoDisposable = disposable;
        }
        return videoDisposable;
    }

    private void fetchPage() {
        getDisposables().add(
                getInteractor().fetchPage()
                        .subscribe(this::onPageResult, new io.reactivex.functions.Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) {
                                timber.log.Timber.e("BFF Request error: %s", throwable.toString());
                                // On a first load, before any sections were published, a timeout
                                // still goes on to handleError.
                                if (isTimeoutError(throwable)) return;
                                // Here this is the anonymous Consumer, whereas onPageResult passes
                                // the view model itself.
                                handleError(throwable, this);
                            }
                        })
        );
    }

    private boolean hasSectionCallback() {
        return sectionsListener != null;
    }

    private void subscribeSectionState() {
        if (sectionsListener != null) {
            getDisposables().add(sectionsListener.getPlayerState()
                    .subscribe(new io.reactivex.functions.Consumer<PlaybackState>() {
                        @Override
                        public void accept(PlaybackState playbackState) {
                            setViewState(playbackState);
                        }
                    }));
        }
    }

    @Override
    public void onRetry() {
        fetchPage();
    }

    @CallSuper
    @Override
    public void onInitialize() {
        // Both ensure methods return the existing disposable while it is still live; otherwise
        // they return a fresh subscription.
        getDisposables().add(ensureVideoSubscription());
        getDisposables().add(ensureSeriesSubscription());
        // This subscribes brand taps to analytics tracking and brand navigation; subclasses may
        // override to change that.
        if (brandDisposable == null || brandDisposable.isDisposed()) {
            brandDisposable = subscribeBrandTaps();
            getDisposables().add(brandDisposable);
        }
    }

    /**
     * Tracks the brand tap in analytics before navigating, then passes the tile together with its
     * gradient start and end colors.
     */
    protected io.reactivex.disposables.Disposable subscribeBrandTaps() {
        // Generic brand logic
        return getBrandEvents().getRawItemRelay().subscribe(brandItem -> {
            getAnalytics().trackBrand(brandItem);
            getNavigator().openBrand(brandItem.getBrandTile(), brandItem.getBrandTile().getGradientStart(), brandItem.getBrandTile().getGradientEnd());
        });
    }

    public ItemEventRelay<BrandTileItem> getBrandEvents() {
        return brandEvents;
    }

    public ItemEventRelay<OnboardingCategoryItem> getHeroEvents() {
        return heroEvents;
    }

    public MutableLiveData<Integer> getItemCount() {
        return itemCount;
    }

    public MutableLiveData<Section> getFeaturedItem() {
        return featuredItem;
    }

    /**
     * A null page goes to handleError with the view model as target, and nothing is published.
     */
    protected void onPageResult(Page page) {
        if (page == null) {
            handleError(new Throwable("Page is null"), this);
            return;
        }

        installRetry.setValue(true);
        LoadStateManager.setLoadImages();

        // Coordinator work runs before updatePage, so the coordinator has the section requests
        // before LiveData observers receive the new sections.
        if (hasSectionCallback()) {
            handlePage(page);
        }

        updatePage(page);
    }

    // A timeout is ignored once sections have already been shown
    private boolean isTimeoutError(Throwable throwable) {
        // The check is case-sensitive on toString(), which holds the class name and the message.
        // For example, a message of "read timeout" matches, while an exception whose text contains
        // only "Timeout" does not; a sections value that was set to null also counts as nothing
        // shown.
        return throwable.toString().contains("timeout") && sections.getValue() != null;
    }

    private void setViewState(PlaybackState playbackState) {
        viewState.set(playbackState);
    }


    public SectionState getSectionState() {
        return sectionState;
    }

    public GradientBackgroundEvent getGradientEvent() {
        return gradientEvent;
    }

    public MutableLiveData<Boolean> getInstallRetry() {
        return installRetry;
    }

    public ItemEventRelay<OnAirNowItem> getContentEvents() {
        return contentEvents;
    }

    public MutableLiveData<Page> getPageData() {
        return pageData;
    }

    protected MutableLiveData<EpisodeMetadata> getPageAnalytics2() {
        return pageAnalytics;
    }

    public MutableLiveData<PageData> getPageMetaData2() {
        return pageMetaData;
    }

    /**
     * Returns the same instance as getPageMetaData2 and getBrandModel.
     */
    public MutableLiveData<PageData> getPageMetaDataLiveData() {
        return pageMetaData;
    }

    private void setPageAnalytics(EpisodeMetadata pageAnalytics) {
        if (pageAnalytics == null) return;

        this.pageAnalytics.setValue(pageAnalytics);
    }

    protected void setFeaturedContent(PageData featuredData) {
        if (featuredData == null) return;

        featuredContent.setValue(featuredData);
    }


    public Page.PageType getPageType() {
        return pageType;
    }

    public ItemEventRelay<PlaylistItem> getLayoutEvents() {
        return layoutEvents;
    }

    public MutableLiveData<List<Section>> getSections2() {
        return sections;
    }

    public ItemEventRelay<SeriesItem> getSeriesTileEvents() {
        return seriesTileEvents;
    }

    public ItemEventRelay<SlideItem> getSlideItemEvents() {
        return slideItemEvents;
    }

    public ItemEventRelay<VideoItem> getVideoItemEvents() {
        return videoItemEvents;
    }

    public ItemEventRelay<VideoStoryItem> getCollectionEvents() {
        return collectionEvents;
    }

    public PreviewCoordinator getSectionsListener() {
        return sectionsListener;
    }

    public PreviewCoordinator getPreviewCoordinator() {
        return getSectionsListener();
    }

    /**
     * A read-only view of the same sections LiveData that getSections2 exposes as mutable.
     */
    public LiveData<List<Section>> getSections() {
        return getSections2();
    }

    public MutableLiveData<PageData> getBrandModel() {
        return getPageMetaDataLiveData();
    }

    /**
     * getPlaybackEvents returns the series tile relay; getTileEvents and getVideoEvents return the
     * video relay; getLabelEvents returns the brand relay; getReactionEvents returns the
     * collection relay.
     */
    public ItemEventRelay<SeriesItem> getPlaybackEvents() {
        return getSeriesTileEvents();
    }

    public ItemEventRelay<VideoItem> getTileEvents() {
        return getVideoItemEvents();
    }

    public ItemEventRelay<VideoItem> getVideoEvents() {
        return getVideoItemEvents();
    }

    public ItemEventRelay<BrandTileItem> getLabelEvents() {
        return getBrandEvents();
    }

    public ItemEventRelay<VideoStoryItem> getReactionEvents() {
        return getCollectionEvents();
    }

    /**
     * Every lazy shelf is requested with the VIDEOS_SECTION operation name plus the section's own
     * query name and variables. Nothing is subscribed here, so the caller subscribes and disposes.
     */
    public Observable<Section> loadSectionItems(LazyShelfSectionData section) {
        return getInteractor().fetchSection(section.getQueryName(),
                section.getVariables(),
                BffRequest.Variables.OperationName.VIDEOS_SECTION.toString());
    }

    /**
     * A null metadata value leaves the previous one in place.
     */
    private void updatePageMetaData(PageData pageMetaData) {
        if (pageMetaData == null) return;

        this.pageMetaData.setValue(pageMetaData);
    }
}
