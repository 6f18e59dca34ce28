/*
 * Drives a brand landing page built from content sections. On initialize it subscribes to the base
 * class's series, video, playlist and slide item relays. For each item it stamps the page brand
 * title into the item's analytics, reports it to the analytics object and, for playlists and
 * selected slides, calls the router. Video events and fetchPage also reset the running preview,
 * but only while the playback state is PLAYING. The contentAboveEnabled flag is state shared
 * between the layout binding and the tile handlers. None of these handlers exist until
 * onInitialize has run.
 */
package com.cylara.nbctvapp.brandlanding;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.brands.analytics.BrandLandingAnalytics;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.commonui.components.ui.brands.interactor.BrandLandingInteractor;
import com.cylara.commonui.components.ui.brands.router.BrandLandingRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.commonui.gardatix.listener.PreviewEventListener;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.VideoItem;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import player.model.PlaybackState;

public class BrandLandingViewModel2
        extends BffViewModel<BrandLandingRouter, BrandLandingInteractor, BrandLandingAnalytics>
        implements BffSlideLeadItemViewModel {

    /**
     * Held as a PreviewEventListener and installed as the preview coordinator's response listener
     * in installResponseListener.
     */
    private final PreviewEventListener trackingHelper;

    /**
     * Starts false. Both ensureVideoSubscription and getBackToStartVisible return this same
     * object, so one value drives both the binding's visibility and the content-above count set on
     * tracked series and video items.
     */
    private final ObservableBoolean contentAboveEnabled = new ObservableBoolean();

    /**
     * Returned by getItemCount as a MutableLiveData, so callers can post values into it directly.
     */
    private final MutableLiveData<Integer> lastPosition = new MutableLiveData<>();

    private final LeadDimensionCalculator leadDimensionCalculator;


    /**
     * Relay for slide items, returned by getSlideItemStream; observeSlideSelection listens on its
     * select relay.
     */
    private final ItemEventRelay<SlideItem> slideSubject = new ItemEventRelay<>();

    public BrandLandingViewModel2(BrandLandingInteractor model,
                                     BrandLandingRouter router,
                                     BrandLandingAnalytics analytics, PreviewCoordinator previewCoordinator, GradientBackgroundEvent backgroundEvent, ProgressTracker trackingHelper, LeadDimensionCalculator leadDimensionCalculator) {
        // The base takes backgroundEvent before previewCoordinator, the reverse of this
        // constructor's parameter order.
        super(model, router, analytics, backgroundEvent, previewCoordinator);
        this.trackingHelper = trackingHelper;
        this.leadDimensionCalculator = leadDimensionCalculator;

    }

    // Every video item event gives the running preview a chance to reset.
    private void subscribeVideoItemEvents() {
        // This is a second subscription to the same video relay that onInitialize already tracks,
        // so each video event is both reported to analytics and checked for a preview reset.
        Disposable disposable = getVideoItemEvents().getRawItemRelay().subscribe(
                new Consumer<VideoItem>() {
                    @Override
                    public void accept(VideoItem item) {
                        resetPreviewIfPlaying();
                    }
                });
        getDisposables().add(disposable);
    }

    private void installResponseListener() {
        // With no coordinator, the tracking listener is simply not installed.
        if (getSectionsListener() != null) {
            getSectionsListener().setResponseListener(trackingHelper);
        }
    }

    // Resets the preview only while playback is active.
    private void resetPreviewIfPlaying() {
        PlaybackState state = viewState.get();
        PreviewCoordinator coordinator = getSectionsListener();

        // Nothing happens when either the state or the coordinator is null. For example, a PAUSED
        // state returns early, while PLAYING with a coordinator calls resetPreview.
        if (state != null && coordinator != null) {
            if (!state.equals(PlaybackState.PLAYING)) {
                return;
            }
            coordinator.resetPreview();
        }
    }


    @Override
    public LeadDimensionCalculator getLeadDimensionCalculator() {
        return leadDimensionCalculator;
    }

    @Override
    public ItemEventRelay<SlideItem> getSlideItemStream() {
        return slideSubject;
    }

    @Override
    public void onRetry() {
        // Retries through the base first, then logs the brand landing page view again.
        super.onRetry();
        getAnalytics().trackBrandLanding();
    }

    @Override
    public void onInitialize() {
        // Base setup runs first, and every subscription below is collected in getDisposables.
        super.onInitialize();

        getDisposables().add(getSeriesTileEvents().getRawItemRelay().subscribe(
                new Consumer<SeriesItem>() {
                    @Override
                    public void accept(SeriesItem series) {
                        // When content-above mode is on, the parent analytics gets a content-above
                        // count of 1 before the item is tracked.
                        if (contentAboveEnabled.get()) {
                            series.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
                        }
                        // Reads the page analytics LiveData value directly, so that value must
                        // already be set when a tile event arrives.
                        series.getAnalyticsData().setPageBrand(getPageAnalytics2().getValue().getBrand().getTitle());
                        getAnalytics().trackSeries(series);
                    }
                })
        );

        getDisposables().add(getVideoItemEvents().getRawItemRelay().subscribe(
                new Consumer<VideoItem>() {
                    @Override
                    public void accept(VideoItem video) {
                        if (contentAboveEnabled.get()) {
                            video.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
                        }
                        video.getAnalyticsData().setPageBrand(getPageAnalytics2().getValue().getBrand().getTitle());
                        getAnalytics().trackVideo(video);
                    }
                }));

        getDisposables().add(getLayoutEvents().getRawItemRelay().subscribe(
                playlist -> {
                    // The playlist is tracked first, then its opening is logged through the router
                    // with the tile's destination and machine name.
                    getAnalytics().trackPlaylist(playlist);
                    getRouter().logPlaylistOpen(
                            playlist.getPlaylistTile().getDestination(),
                            playlist.getPlaylistTile().getPlaylistMachineName()
                    );
                }));

        observeSlideSelection();
        installResponseListener();

        subscribeVideoItemEvents();
    }

    private void observeSlideSelection() {
        getDisposables().add(getSlideItemStream().getSelectRelay().subscribe(
                new Consumer<AdapterItem<SlideItem>>() {
                    @Override
                    public void accept(AdapterItem<SlideItem> ai) {
                        // Position -1 means the selection has no adapter position, and it is
                        // ignored. Any other position stamps the brand title and navigates with
                        // that item and position.
                        if (ai.position != -1) {
                            ai.item.getAnalyticsData().setPageBrand(
                                    getPageAnalytics2().getValue().getBrand().getTitle());
                            getRouter().navigateToItem(ai.item, ai.position);
                        }
                    }
                }
        ));
    }

    @Override
    public MutableLiveData<Integer> getItemCount() {
        return lastPosition;
    }

    public LiveData<String> ensureSeriesSubscription() {
        // Each call returns a new mapped LiveData. It emits the white brand logo whenever the page
        // metadata LiveData emits, and only while it is observed.
        return Transformations.map(getPageMetaDataLiveData(), new Function<PageData, String>() {
            @Override
            public String apply(PageData input) {
                return input.getWhiteBrandLogo();
            }
        });
    }

    public ObservableBoolean ensureVideoSubscription() {
        // The same ObservableBoolean that getBackToStartVisible returns.
        return contentAboveEnabled;
    }

    public void fetchPage() {
        // Only resets a playing preview; it loads nothing itself.
        resetPreviewIfPlaying();
    }

    // Getters read by the brand landing layout's binding, over the state above and in the base.
    public LiveData<List<Section>> getBffItems() {
        return getSections2();
    }

    public PreviewCoordinator getPreviewCoordinator() {
        return getSectionsListener();
    }

    public LiveData<String> getLogoUrl() {
        // Builds a new mapping on each call, so repeated calls yield distinct LiveData objects.
        return ensureSeriesSubscription();
    }

    public ObservableBoolean getBackToStartVisible() {
        return contentAboveEnabled;
    }

    public LiveData<ErrorViewModel> getErrorViewModel() {
        return getErrorLiveData();
    }

    public GradientBackgroundEvent getGradientBackgroundEvent() {
        return getGradientEvent();
    }
}
