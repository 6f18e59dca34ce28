/*
 * Extends the shared show-details view model with the screen's visibility flags and live data, and
 * hooks preview playback and tile analytics onto the base's video-item relay. onInitialize runs
 * the base setup, then registers the media listener on the preview coordinator and subscribes to
 * the relay, then subscribes to show clicks; each subscription is added to the base's disposables.
 * Each item on the relay resets the preview when playback is PLAYING, and bindMovieClicks
 * subscribes to the same relay to send a smart-tile click or a tile-view event. Many public
 * getters hand out the same few fields under different names, so a view bound to one sees changes
 * made through any other.
 */
package com.cylara.nbctvapp.showdetails;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;
import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.commonui.gardatix.listener.PreviewEventListener;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.nbctvapp.menu.binding.MenuItem2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import player.model.PlaybackState;
import timber.log.Timber;

import java.util.List;

public class ShowDetailsScreenViewModel extends ShowDetailsViewModel {

    /**
     * Returned by both getSelectedItem and getSelectedTab, so observers of either share one value.
     */
    private MutableLiveData<MenuItem2> selectedItem = new MutableLiveData<MenuItem2>();
    /**
     * Returned by both hasFavoriteId and getFocusedTab.
     */
    private MutableLiveData<MenuItem2> detailItem = new MutableLiveData<MenuItem2>();
    /**
     * Returned by both flipFavoriteState and getDividerVisible, and written by setPanelVisible.
     */
    private ObservableBoolean panelVisible = new ObservableBoolean(false);
    private ObservableBoolean smartTileVisible = new ObservableBoolean(false);
    private ObservableBoolean messageVisible = new ObservableBoolean(false);
    private ObservableBoolean errorVisible = new ObservableBoolean(false);
    private ObservableBoolean primaryActionVisible = new ObservableBoolean(false);
    private ObservableBoolean secondaryActionVisible = new ObservableBoolean(false);
    /**
     * Starts true, unlike the other flags, and keeps that value until refreshSmartTile recomputes
     * it from the current first section.
     */
    private ObservableBoolean smartTile = new ObservableBoolean(true);
    private PublishSubject<View> clickSubject = PublishSubject.create();
    /**
     * Holds the last value passed to onFavoriteToggled; read through bindFavoriteClicks and
     * getIsLoaded.
     */
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Registered on the preview coordinator as its response listener during onInitialize; the
     * constructor takes it as a ProgressTracker, which must be a PreviewEventListener for the
     * assignment to compile.
     */
    private final PreviewEventListener mediaInteractor;
    /**
     * True only after onPageResult receives a non-null page, and false again if a later result is
     * null.
     */
    private ObservableBoolean contentLoaded = new ObservableBoolean(false);

    public ShowDetailsScreenViewModel(ShowDetailsInteractor interactor, ShowDetailsRouter router,
                                      ShowDetailsAnalytics analytics, GradientBackgroundEvent backgroundEvent, PreviewCoordinator previewCoordinator,
                                      ProgressTracker mediaInteractor) {
        super(interactor, router, analytics, backgroundEvent, previewCoordinator);
        this.mediaInteractor = mediaInteractor;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private boolean isSmartTile() {
        // Only the first section decides: with sections [SMART_TILE, ...] the result is true,
        // while null or empty sections give false.
        List<Section> items = getSections2().getValue();
        if (items != null && items.size() > 0) {
            Section section = items.get(0);
            return section.equalsComponent(Section.ComponentType.SMART_TILE);
        }
        return false;
    }

    private void observeShowClick() {
        // The subscription only logs each click; it is kept in the base's disposables along with
        // the other subscriptions.
        getDisposables().add(clickSubject.subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                Timber.d("Show button clicked.");
            }
        }));
    }

    private void observePlaybackState() {
        // Subscribes to the same raw item relay as bindMovieClicks, so every emitted item also
        // runs sendPlayingEvent.
        Disposable disposable = getVideoItemEvents().getRawItemRelay().subscribe(new Consumer<VideoItem>() {
            @Override
            public void accept(VideoItem video) {
                sendPlayingEvent();
            }
        });
        getDisposables().add(disposable);
    }

    private void setupPlayback() {
        // The coordinator may be absent; then no listener is set, but the relay subscription still
        // happens.
        if (getSectionsListener() != null) {
            getSectionsListener().setResponseListener(mediaInteractor);
        }

        observePlaybackState();
    }

    private void sendPlayingEvent() {
        // Resets the preview only when both the playback state and the coordinator exist and the
        // state equals PLAYING; any other state leaves the preview alone.
        PlaybackState state = viewState.get();
        PreviewCoordinator previewCoordinator = getSectionsListener();
        if (state == null || previewCoordinator == null) {
            return;
        }
        if (!state.equals(PlaybackState.PLAYING)) {
            return;
        }
        previewCoordinator.resetPreview();

    }

    private boolean isSmartTileAnalytics(VideoItem item) {
        // Exact, case-sensitive match on the parent analytics title; the call chain expects the
        // analytics data and its parent to be present.
        return item.getAnalyticsData().getParentAnalyticsData().getTitle().equals("Smart Tile");
    }

    @Override
    protected void bindMovieClicks() {
        // Smart-tile items get only the smart-tile click event. Every other item first gets the
        // page brand, when page metadata is loaded, and a content-above count of 1 when the page
        // has a smart tile. It is then tracked as a tile view with the movie or series name.
        getDisposables().add(getVideoItemEvents().getRawItemRelay().subscribe(new Consumer<VideoItem>() {
            @Override
            public void accept(VideoItem videoItem) {
                if (isSmartTileAnalytics(videoItem)) {
                    trackSmartTileClick(videoItem);
                } else {
                    if (getPageMetaData2().getValue() != null) {
                        videoItem.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
                    }

                    if (hasSmartTile()) {
                        videoItem.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
                    }

                    getAnalytics().trackTileView(videoItem, getMovieOrSeriesName());
                }
            }
        }));
    }

    /**
     * Same live data as getFocusedTab.
     */
    public MutableLiveData<MenuItem2> hasFavoriteId() {
        return detailItem;
    }

    /**
     * Same live data as getIsLoaded; written by onFavoriteToggled.
     */
    public MutableLiveData<Boolean> bindFavoriteClicks() {
        return loadingLiveData;
    }

    /**
     * Same flag as getTopShadowVisible, set by setPrimaryActionVisible.
     */
    public ObservableBoolean bindPlaylistClicks() {
        return primaryActionVisible;
    }

    /**
     * Same flag as getBottomShadowVisible, set by setSecondaryActionVisible.
     */
    public ObservableBoolean bindItemClicks() {
        return secondaryActionVisible;
    }

    /**
     * Same flag as getFavoriteButtonActive, set by setSmartTileVisible.
     */
    public ObservableBoolean bindVideoClicks() {
        return smartTileVisible;
    }

    /**
     * Same flag as getAboutButtonActive, set by setMessageVisible.
     */
    public ObservableBoolean toggleFavorite() {
        return messageVisible;
    }

    /**
     * Same flag as getDividerVisible, set by setPanelVisible.
     */
    public ObservableBoolean flipFavoriteState() {
        return panelVisible;
    }

    /**
     * Same flag as getShowsButtonActive.
     */
    public ObservableBoolean getErrorVisible() {
        return errorVisible;
    }

    public ObservableBoolean getSmartTile() {
        return smartTile;
    }

    public MutableLiveData<MenuItem2> getSelectedItem() {
        return selectedItem;
    }

    public PublishSubject<View> getClickSubject() {
        return clickSubject;
    }

    /**
     * True only for exactly one section; null sections or any other count give false.
     */
    public boolean hasSingleItem() {
        return getSections2().getValue() != null && getSections2().getValue().size() == 1;
    }

    /**
     * Works like isSmartTile but tests the first section for MESSAGE.
     */
    public boolean hasMessageItem() {
        List<Section> items = getSections2().getValue();
        if (items != null && items.size() > 0) {
            Section section = items.get(0);
            return section.equalsComponent(Section.ComponentType.MESSAGE);
        }
        return false;
    }

    /**
     * Call this after the sections change, since the flag does not follow the sections live data
     * on its own.
     */
    public void refreshSmartTile() {
        smartTile.set(isSmartTile());
    }

    @Override
    public void onInitialize() {
        // Base initialization runs before the playback wiring and the click subscription.
        super.onInitialize();
        setupPlayback();
        observeShowClick();
    }

    public void setPrimaryActionVisible(boolean visible) {
        primaryActionVisible.set(visible);
    }

    public void setSecondaryActionVisible(boolean visible) {
        secondaryActionVisible.set(visible);
    }

    public void setSmartTileVisible(boolean visible) {
        smartTileVisible.set(visible);
    }

    public void setMessageVisible(boolean visible) {
        messageVisible.set(visible);
    }

    public void setPanelVisible(boolean visible) {
        panelVisible.set(visible);
        // Hiding the panel also hides the smart-tile, error and message views; showing it leaves
        // those three flags as they are.
        if (!visible) {
            smartTileVisible.set(visible);
            errorVisible.set(visible);
            messageVisible.set(visible);
        }
    }

    public void setErrorVisible(boolean visible) {
        errorVisible.set(visible);
    }

    public void onFavoriteToggled(boolean favorite) {
        loadingLiveData.setValue(favorite);
    }

    @Override
    protected String resolveSmartTileScenario(VideoItem item) {
        // The cast is guarded by isSmartTile, which checks the same first section; any other page
        // yields the literal "None".
        if (isSmartTile()) {
            return (((SmartTileSection) getSections2().getValue().get(0)).getData().getLabel());
        }
        return "None";
    }

    @Override
    protected void onPageResult(Page page) {
        super.onPageResult(page);
        contentLoaded.set(page != null);
    }

    public ObservableBoolean isContentLoaded() {
        return contentLoaded;
    }

    // Getters read by ShowDetailsBinding, over the flags and live data above and in the base.
    public PublishSubject<View> getAboutClicks() {
        // About clicks reuse the base's scroll-to-top subject.
        return getScrollToTopSubject();
    }

    public PublishSubject<View> getFavoriteClicks() {
        return getFavoriteClickSubject();
    }

    public PublishSubject<View> getShowsClicks() {
        // Same subject as getClickSubject, whose emissions observeShowClick logs.
        return clickSubject;
    }

    public ObservableBoolean getTopShadowVisible() {
        return primaryActionVisible;
    }

    public ObservableBoolean getBottomShadowVisible() {
        return secondaryActionVisible;
    }

    public ObservableBoolean getDividerVisible() {
        return panelVisible;
    }

    public ObservableBoolean getIsInWatchlist() {
        // Delegates to the base's favorite flag.
        return getIsFavorite();
    }

    public ObservableBoolean getHasSmartTile() {
        return smartTile;
    }

    public ObservableBoolean getFavoriteButtonActive() {
        return smartTileVisible;
    }

    public ObservableBoolean getAboutButtonActive() {
        return messageVisible;
    }

    public ObservableBoolean getShowsButtonActive() {
        return errorVisible;
    }

    public MutableLiveData<MenuItem2> getSelectedTab() {
        return selectedItem;
    }

    // The tab that takes focus: the activity observes it (hasFavoriteId) to select the tab.
    public MutableLiveData<MenuItem2> getFocusedTab() {
        return detailItem;
    }

    /**
     * Hero and brand data are both the same page metadata live data from the base.
     */
    public MutableLiveData<PageData> getHeroPageData() {
        return getPageMetaData2();
    }

    public MutableLiveData<PageData> getBrandPageData() {
        return getPageMetaData2();
    }

    public MutableLiveData<HeroSection> getHeroSection() {
        // The hero section comes from the base's hasSectionCallback live data.
        return hasSectionCallback();
    }

    public MutableLiveData<List<Section>> getSections() {
        return getSections2();
    }

    public MutableLiveData<ErrorViewModel> getErrorViewModel() {
        return getErrorLiveData();
    }

    public MutableLiveData<Boolean> getContentVisible() {
        // Content visibility is the base's install-retry live data.
        return getInstallRetry();
    }

    public MutableLiveData<Boolean> getIsLoaded() {
        return loadingLiveData;
    }

    public PreviewCoordinator getShelfCoordinator() {
        // Same coordinator that receives the media listener in setupPlayback.
        return getSectionsListener();
    }
}
