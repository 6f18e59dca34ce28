/*
 * Drives the show details screen on top of BffViewModel. onInitialize registers forever-observers
 * on the featured section and page metadata LiveData, which keep the hero section, favorite flag
 * and movie flag current; dispose removes those observers. onInitialize also subscribes to the
 * click relays that feed analytics and navigation. Favorite toggling is optimistic: the flag flips
 * at once, LocalFavoriteState picks the request link and blocks overlapping toggles, and a failed
 * or false result flips it back. Many public getters are aliases that return the same subjects,
 * flags and LiveData under other names for data binding.
 */
package com.cylara.commonui.components.ui.showdetails.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;
import com.cylara.commonui.components.ui.showdetails.helper.LocalFavoriteState;
import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.ui.favorites.helper.FavoritesAnalytics;
import com.cylara.commonui.watchlist.callback.RefreshCallback;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.data.model.api.bff.favorite.FavoriteInteraction;
import com.cylara.data.model.api.bff.favorite.FavoriteRequest;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.logic.util.StringUtils;

import io.reactivex.subjects.PublishSubject;

public class ShowDetailsViewModel extends BffViewModel <ShowDetailsRouter, ShowDetailsInteractor, ShowDetailsAnalytics> {

    /**
     * Latest HeroSection seen by pageObserver; the favorite and smart tile checks read it, and
     * three getters expose it.
     */
    private MutableLiveData<HeroSection> pageData2 = new MutableLiveData<>();
    /**
     * ShowDetailsActivity subscribes to this subject to collapse the app bar and scroll the
     * episode list.
     */
    private PublishSubject<View> scrollToTopSubject = PublishSubject.create();
    /**
     * Has two subscribers: bindFavoriteClicks toggles the favorite here, and the activity sends
     * analytics and shows the snackbar.
     */
    private PublishSubject<View> favoriteClickSubject = PublishSubject.create();
    /**
     * Video tile clicks, which bindVideoClicks tracks as smart tile clicks before opening the
     * video.
     */
    private ItemEventRelay<VideoItem> tileClickSubject = new ItemEventRelay<>();

    /**
     * Holds the in-flight flag and the local change record used to pick favorite request links;
     * reset whenever a new hero section arrives.
     */
    private LocalFavoriteState favoriteState = new LocalFavoriteState();
    /**
     * Bound UI state: set from the hero section's favorite id, then flipped before each toggle
     * request completes.
     */
    private ObservableBoolean isFavorite = new ObservableBoolean(false);
    private ObservableBoolean isMovie = new ObservableBoolean(false);

    private Observer<Section> pageObserver = new Observer<Section>() {
        @Override
        public void onChanged(Section data) {
            // Non-hero sections are ignored, so pageData2 and the favorite flag keep their
            // previous values.
            if (data instanceof HeroSection) {
                pageData2.setValue((HeroSection) data);
                // The local record is reset and the flag recomputed, so a fresh hero section's
                // favorite id replaces any earlier optimistic value.
                favoriteState.reset();
                isFavorite.set(hasFavoriteId());
            }
        }
    };

    private Observer<PageData> pageMetaObserver = pageMetaData -> {
        // A null page type counts as not a movie.
        isMovie.set(pageMetaData.getPageMetaDataType() != null && pageMetaData.getPageMetaDataType() == PageData.PageType.MOVIE);
        // The page analytics value is passed as it stands, so it is null if that LiveData has not
        // been set yet.
        getAnalytics().trackPageView(pageMetaData, getPageAnalytics2().getValue());
    };

    public ShowDetailsViewModel(ShowDetailsInteractor interactor, ShowDetailsRouter navigator, ShowDetailsAnalytics analytics, GradientBackgroundEvent gradientBackgroundEvent, PreviewCoordinator previewCoordinator) {
        super(interactor, navigator, analytics, gradientBackgroundEvent, previewCoordinator);
    }

    private boolean hasFavoriteId()
    {
        // Returns false if the hero section's getData() is null, like hasSmartTile, which
        // checks it.
        return pageData2.getValue() != null && pageData2.getValue().getData() != null
                && pageData2.getValue().getData().getFavoriteId() != null;
    }

    private void bindFavoriteClicks()
    {
        // Every click on the favorite subject goes through toggleFavorite, which drops clicks
        // while a toggle is pending.
        getDisposables().add(favoriteClickSubject.subscribe(v -> toggleFavorite()));
    }

    private void bindPlaylistClicks() {
        getDisposables().add(getLayoutEvents().getRawItemRelay().subscribe(item -> {
            getAnalytics().trackPlaylist(item);
            // After the playlist analytics event, the navigator gets the playlist tile's
            // destination and machine name.
            getNavigator().logPlaylistOpen(item.getPlaylistTile().getDestination(), item.getPlaylistTile().getPlaylistMachineName());
        }));
    }

    private void bindItemClicks()
    {
        getDisposables().add(getSeriesTileEvents().getRawItemRelay().subscribe(item -> {
            // When the hero has a smart tile, the parent analytics record one item of content
            // above this tile.
            if (hasSmartTile()) {
                item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
            }
            if (getPageMetaData2().getValue() != null) {
                item.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
            }
            // A MovieItem goes to movie tracking with its movie analytics name; any other item is
            // cast to SeriesItem.
            if (item instanceof MovieItem) {
                getAnalytics().trackMovieItem((MovieItem) item, item.getItemAnalytics().getMovie());
            } else {
                getAnalytics().trackSeriesItem((SeriesItem) item, item.getItemAnalytics().getSeries());
            }
        }));
    }

    private void bindVideoClicks()
    {
        // Every tile from this relay is tracked as a smart tile click first. Then openVideo gets
        // the tile's guid, the parent title and position, the tile's own position, the sponsor
        // name and the playlist machine name. The parent title is read after
        // applySmartTileAnalytics has set it.
        getDisposables().add(
                tileClickSubject.getRawItemRelay().subscribe(item -> {
                    trackSmartTileClick(item);
                    getNavigator().openVideo(
                            item.getVideoTile().getMpxGuid(),
                            item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                            item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                            item.getAnalyticsData().getPosition(),
                            item.getAnalyticsData().getParentAnalyticsData().getSponsorName(),
                            item.getPlaylistMachineName());
                })
        );
    }

    private void toggleFavorite()
    {
        // Drops the call while a request is in flight or before any hero section has arrived.
        if (favoriteState.isToggling() || pageData2.getValue() == null) {
            return;
        }

        // Set before the request, so repeat clicks and the undo callback are ignored until
        // onFavoriteToggled clears it.
        favoriteState.setToggling(true);
        // The UI flips right away and is flipped back if the request fails.
        flipFavoriteState();
        // Building the request also updates favoriteState, so it must happen once per toggle,
        // after the in-flight guard.
        FavoriteRequest request = subscribeToError(pageData2.getValue().getData().getFavoriteInteraction());

        // doOnError logs and rolls back on failure, and the empty error consumer in subscribe then
        // ends the error so RxJava does not raise its missing-handler error. A success emission
        // goes to onFavoriteToggled as it is, so a false result is rolled back too.
        getDisposables().add(getInteractor().toggleFavorite(request)
                .doOnError((io.reactivex.functions.Consumer<Throwable>) throwable -> {
                    timber.log.Timber.e(throwable);
                    onFavoriteToggled(false);
                })
                .subscribe(
                this::onFavoriteToggled, throwable -> { }
        ));
    }

    private void flipFavoriteState()
    {
        isFavorite.set(!isFavorite.get());
    }


    @Override
    public void dispose() {
        super.dispose();
        // Removes the forever-observers added in onInitialize; without this, the LiveData keeps
        // referencing these observers and the view model after disposal.
        getFeaturedItem().removeObserver(pageObserver);
        getPageMetaData2().removeObserver(pageMetaObserver);
    }

    protected void bindMovieClicks() {
        // Video item events are tracked as tile views, located by the movie or series name. They
        // get the same smart tile count and page brand enrichment as series clicks.
        getDisposables().add(getVideoItemEvents().getRawItemRelay().subscribe(item -> {
            if (hasSmartTile()) {
                item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
            }
            if (getPageMetaData2().getValue() != null) {
                item.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
            }
            getAnalytics().trackTileView(item, getMovieOrSeriesName());
        }));
    }

    @Override
    public void onInitialize() {
        // Base initialization runs first. The observers are then registered before any click
        // binding, and each binding adds its subscription to getDisposables.
        super.onInitialize();
        getFeaturedItem().observeForever(pageObserver);
        getPageMetaData2().observeForever(pageMetaObserver);
        bindFavoriteClicks();
        bindItemClicks();
        bindMovieClicks();
        bindVideoClicks();
        bindPlaylistClicks();
    }

    @Override
    protected void setFeaturedContent(PageData data)
    {
        // A null page goes to the error handler, and the base class never sees it.
        if (data == null) {
            handleError(new Throwable("Page is null"), this);
        } else {
            super.setFeaturedContent(data);
        }
    }

    /**
     * Protected hook returning the item's own label; a subclass can override it to change what
     * applySmartTileAnalytics records.
     */
    protected String resolveSmartTileLabel(VideoItem item)
    {
        return item.getSmartTileLabel();
    }

    /**
     * Protected hook returning the item's own scenario, overridable in the same way as
     * resolveSmartTileLabel.
     */
    protected String resolveSmartTileScenario(VideoItem item)
    {
        return item.getSmartTileScenario();
    }


    public float getTileAlpha(VideoItem tileItem) {
        // Accessible tiles get the in-package alpha; every other tile, including a null one, gets
        // the out-of-package alpha.
        return OutOfPackageUtils.getAlphaForState(!isTileOutOfPackage(tileItem));
    }

    public boolean isTileOutOfPackage(VideoItem tileItem) {
        // A null tile counts as out of package, and so does a tile whose getVideoTile() returns
        // null.
        if(tileItem == null || tileItem.getVideoTile() == null) return true;
        VideoTile videoTile = tileItem.getVideoTile();
        // Out of package means not accessible for this resource id, watched state and lock flag.
        return !OutOfPackageUtils.isTileAccessible(
                videoTile.getResourceId(), videoTile.isInWatchedState(), videoTile.isLocked());
    }

    /**
     * Mutates the item's analytics in place. Both position indexes become 0 and the parent title
     * becomes the fixed smart tile name. Label and scenario come from the hooks, and the episode
     * title comes from the item analytics title.
     */
    protected void applySmartTileAnalytics(VideoItem item)
    {
        item.getAnalyticsData().setPositionIndex(0);
        item.getAnalyticsData().getParentAnalyticsData().setPositionIndex(0);
        item.getAnalyticsData().getParentAnalyticsData().setTitle("Smart Tile");
        item.getAnalyticsData().getParentAnalyticsData().setLabel(resolveSmartTileLabel(item));
        item.getAnalyticsData().getParentAnalyticsData().setSmartTileScenario(resolveSmartTileScenario(item));
        item.getAnalyticsData().getParentAnalyticsData().setSmartTileEpisodeTitle(item.getItemAnalytics().getTitle());
    }

    protected void trackSmartTileClick(VideoItem tile) {
        applySmartTileAnalytics(tile);
        if (getPageMetaData2().getValue() != null) {
            tile.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
        }
        String resolvedTileLocation = getMovieOrSeriesName();
        // On movie pages the module title is the item's movie analytics name; on other pages, or
        // without page metadata, it is the item's title. The movie or series name serves as both
        // tile location and channel.
        String resolvedModuleTitle = ((getPageData().getValue() != null
                && getPageData().getValue().getPageMetaData() != null))
                && getPageData().getValue().getPageMetaData().getPageMetaDataType() == PageData.PageType.MOVIE
                ? tile.getItemAnalytics().getMovie() : tile.getItemAnalytics().getTitle();
        getAnalytics().trackTileClick(tile, resolvedTileLocation, resolvedModuleTitle, resolvedTileLocation);
    }

    public MutableLiveData<HeroSection> hasSectionCallback()
    {
        return pageData2;
    }

    public String getMovieOrSeriesName()
    {
        // Prefers a non-empty movie name, else the series name, which may itself be null; null
        // when page data or its analytics is missing. Example: movie "" and series "Show" give
        // "Show".
        return getPageData().getValue() != null && getPageData().getValue().getPageAnalytics() != null ?
                !StringUtils.isNullOrEmpty(getPageData().getValue().getPageAnalytics().getMovie()) ?
                        getPageData().getValue().getPageAnalytics().getMovie() :
                        getPageData().getValue().getPageAnalytics().getSeries() : null;
    }

    public PublishSubject<View> getFavoriteClickSubject()
    {
        return favoriteClickSubject;
    }

    public PublishSubject<View> getScrollToTopSubject()
    {
        return scrollToTopSubject;
    }

    public ObservableBoolean getIsMovie()
    {
        return isMovie;
    }

    public RefreshCallback getUndoFavoriteCallback()
    {
        // Undo reuses toggleFavorite, so it is ignored while another toggle is in flight, and
        // favoriteState decides whether the undo or default link is sent.
        return () -> {
            timber.log.Timber.d("on favorite Undo clicked");
            toggleFavorite();
        };
    }

    /**
     * The getters from here on are data-binding aliases, each returning a subject, flag, LiveData
     * or helper result already available in this class under another name.
     */
    public PublishSubject<View> onSeasonListClicked() {
        return getScrollToTopSubject();
    }

    public PublishSubject<View> onSeasonEpisodeClicked() {
        return getFavoriteClickSubject();
    }

    public PublishSubject<View> getBackgroundImageClick() {
        return getScrollToTopSubject();
    }

    public PublishSubject<View> getFavoriteClick() {
        return getFavoriteClickSubject();
    }

    public ItemEventRelay<VideoItem> getItemEventRelay() {
        return getTileClickSubject();
    }

    public ObservableBoolean getLoadingFlag() {
        return getLoading();
    }

    public ObservableBoolean getVideoLoading() {
        return getLoading();
    }

    public MutableLiveData<HeroSection> getHeroData() {
        return hasSectionCallback();
    }

    public MutableLiveData<HeroSection> getHeroSection() {
        return hasSectionCallback();
    }

    public MutableLiveData<ErrorViewModel> getErrorViewModel() {
        return getErrorLiveData();
    }

    public MutableLiveData<ErrorViewModel> getErrorState() {
        return getErrorLiveData();
    }

    /** The play button shows on movie pages. */
    public ObservableBoolean getPlaybackButtonVisibleFlag() {
        return getIsMovie();
    }

    public ObservableBoolean getFavoriteFlag() {
        return getIsFavorite();
    }

    /** The auth buttons hide once a TV provider is signed in. */
    public ObservableBoolean getAuthButtonsHidden() {
        // Built fresh on every call, so it holds the sign-in state at the moment of the call and
        // does not change afterwards.
        return new ObservableBoolean(AuthUtils2.isMvpdLoggedIn());
    }

    public float getOverlayOpacity(VideoItem item) {
        return getTileAlpha(item);
    }

    public boolean isOutOfPackage(VideoItem item) {
        return isTileOutOfPackage(item);
    }

    public BffImage getVideoItemImage(VideoItem item) {
        return buildTileMetadata(item);
    }

    public BffImage getVideoImage(VideoItem item) {
        return buildTileMetadata(item);
    }

    public float getProgress(VideoItem item) {
        // Returns 0 when the item or its video tile is missing.
        return item != null && item.getVideoTile() != null ? item.getVideoTile().getPercentViewed() : 0f;
    }

    public boolean isProgressVisible(VideoItem item) {
        return item != null && item.getVideoTile() != null && item.getVideoTile().shouldShowProgress();
    }

    public ItemEventRelay<VideoItem> getTileClickSubject() {
        return tileClickSubject;
    }

    public ObservableBoolean getIsFavorite() {
        return isFavorite;
    }


    public BffImage buildTileMetadata(VideoItem item)
    {
        return OutOfPackageUtils.createTileImage(item);
    }

    public boolean hasSmartTile()
    {
        // Same null chain as hasFavoriteId; true only when the hero data carries a smart tile.
        return pageData2.getValue() != null &&
                pageData2.getValue().getData() != null &&
                pageData2.getValue().getData().getSmartTile() != null;
    }

    public void showFavoriteToast(Context context)
    {
        // Sends only a favorite analytics event, and only when hero data, featured content and
        // page analytics are all loaded. "Remove" is sent while isFavorite is true, "Add"
        // otherwise.
        if (pageData2.getValue() != null
                && pageData2.getValue().getData() != null
                && featuredContent.getValue() != null
                && getPageAnalytics2().getValue() != null)
        FavoritesAnalytics.trackFavoriteAction(
                pageData2.getValue().getData().getTitle(),
                featuredContent.getValue().getGenres(),
                isFavorite.get() ? "Remove" : "Add",
                getPageAnalytics2().getValue().getBrand().getTitle(), context);
    }

    private void onFavoriteToggled(boolean successful)
    {
        // Failure flips the flag back and reverts the local record. The in-flight flag is cleared
        // either way, so the next click can toggle.
        if (successful) {
            timber.log.Timber.d("Successfully toggled favorite");
        } else {
            timber.log.Timber.d("Unsuccessfully toggled favorite");
            flipFavoriteState();
            favoriteState.revert();
        }
        favoriteState.setToggling(false);
    }

    // A pending local change is undone through the undo link, otherwise the default link is used.
    private FavoriteRequest subscribeToError(FavoriteInteraction interaction)
    {
        return favoriteState.hasPendingChange() ? buildRemoveRequest(interaction, hasFavoriteId()) : buildAddRequest(interaction, hasFavoriteId());
    }

    /**
     * Records whether this toggle started from a hero without a favorite id; with no id at entry,
     * addedLocally becomes true. The default link is sent either way.
     */
    private FavoriteRequest buildAddRequest(FavoriteInteraction interaction, boolean isFavoriteAtEntry) {
        favoriteState.setAddedLocally(!isFavoriteAtEntry);
        return interaction.getDefaultLink().getRequest();
    }

    private FavoriteRequest buildRemoveRequest(FavoriteInteraction interaction, boolean isFavoriteAtEntry) {
        // An item added locally while the hero already holds a favorite id goes back through the
        // default link; every other case sends the undo link. Both paths reset the local record.
        if (favoriteState.isAddedLocally() && isFavoriteAtEntry) {
            favoriteState.reset();
            return interaction.getDefaultLink().getRequest();
        }
        favoriteState.reset();
        return interaction.getUndoLink().getRequest();
    }
}
