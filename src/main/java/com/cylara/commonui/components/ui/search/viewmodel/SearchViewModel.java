/*
 * Drives a paged search screen. A query change resets to page zero and runs a repository search
 * with the view's filter; the callback stores the root result, replaces or appends hits, pushes
 * them to the adapter and result count, then updates the view and loading flags. The scroll
 * listener asks for later pages while the stored result reports more pages than the current index.
 * Featured shows load separately through the interactor on an io thread and arrive on the main
 * thread. View, adapter and click handler come in through setters; view and repository lookups
 * throw when unset, and callers here catch that.
 */
package com.cylara.commonui.components.ui.search.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.AlgoliaException;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.search.adapter.SearchAdapter;
import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.router.SearchRouter;
import com.cylara.commonui.components.ui.search.view.SearchView;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.logic.network.AlgoliaSearchClient;
import com.cylara.logic.util.CollectionUtils;
import com.cylara.logic.util.DebugLog;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaRootSearch;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.HitConverter;
import com.cylara.logic.model.VideoMapper;
import com.cylara.logic.model.Video;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends BaseViewModel<SearchRouter, SearchInteractor, SearchAnalytics> {
    protected boolean showProgress;
    protected boolean finishedLoading;
    /**
     * Page size sent with every search request, together with currentPage.
     */
    int pageSize = 20;
    boolean loadingMore;
    protected ObservableField<String> resultCount = new ObservableField<>();
    List<AlgoliaHit> hits = new ArrayList<>();
    /**
     * Set by resetState; the next successful search consumes it to log a "Search Again" page view
     * and hide the loading indicator.
     */
    boolean searchAgain;
    boolean showEmptyState;
    private SearchClickHandler clickHandler;
    @Nullable
    AlgoliaRootSearch searchResult;
    private SearchView view;
    private SearchAdapter adapter;
    /**
     * Raised when a later page is requested, and cleared only when a result arrives.
     */
    boolean pendingNextPage;
    /**
     * Zero-based page index for the next request; 0 makes the next result replace the hits instead
     * of appending to them.
     */
    private int currentPage;
    List<SeriesItem> shows = new ArrayList<>();
    protected ObservableField<String> queryText;
    private io.reactivex.disposables.CompositeDisposable featuredShowsDisposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Checks hasMorePages against the previous page index before adopting the listener's page
     * number, then reruns the current query for that page. Example: with 3 pages and currentPage
     * 1, the check passes and the given page is requested.
     */
    public EndlessScrollListener loadMoreListener = new EndlessScrollListener() {
        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            if (hasMorePages()) {
                pendingNextPage = true;
                currentPage = page;
                performSearch(getQueryField().get());
            }
        }
    };
    private AlgoliaSearchClient repository;

    public SearchViewModel(
            SearchInteractor interactor,
            SearchRouter router,
            SearchAnalytics analytics,
            AlgoliaSearchClient repository
    ){
        super(interactor, router, analytics);
        this.repository = repository;
    }

    private void performSearch(String query) {
        // The progress flag is cleared before every request; onSearchSuccess sets it again from
        // the hit list.
        setShowProgress(false);
        try {
            runSearch(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasMorePages() {
        // Example: getNbPages 3 with currentPage 2 gives true, with currentPage 3 gives false, and
        // with no result yet it is always false.
        return searchResult != null && searchResult.getNbPages() > currentPage;
    }

    private void handleSearchAgain() {
        if (searchAgain) {
            // Cleared first, so only the first success after a reset is tracked.
            searchAgain = false;
            getAnalytics().trackPageView(getQueryText(), "Search Again", formatResultCount());
            try {
                requireView().setLoadingIndicator(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadShows() {
        // Featured shows are fetched into featuredShowsDisposables; both the success and the error
        // path mark loading as finished.
        featuredShowsDisposables.add(getInteractor()
                .fetchFeaturedShows()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BffResponse>() {
                    @Override
                    public void accept(BffResponse bffResponse) {
                        onShowsLoaded(bffResponse);
                        notifyPropertyChanged(BindingVariables.shows);
                        notifyPropertyChanged(BindingVariables.defaultShows);
                        setIsFinishedLoading(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        timber.log.Timber.d(throwable);
                        setIsFinishedLoading(true);
                    }
                }));
    }

    private AlgoliaSearchClient requireRepository() throws Exception{
        if (this.repository == null) throw new Exception("SearchRepository in SearchViewModel is null");
        else return this.repository;
    }

    private ObservableField<String> getQueryField(){
        // Created lazily so getQueryText and the setters work even when no field was assigned.
        if (queryText == null) queryText = new ObservableField<>();
        return queryText;
    }

    private void loadOrReportError() throws Exception {
        // Invalid view data reports an error and skips the shows request; otherwise the error
        // state is cleared before shows start loading.
        if (requireView().isDataInvalid()) {
            handleError(new Throwable("data is wrong"),this);
        } else {
            clearError();
            loadShows();
        }
    }

    private void onSearchSuccess() {
        try {
            requireView().showResults();
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearError();
        setIsFinishedLoading(true);
        // After a search the flag becomes true only when the hit list is empty, and the
        // showNoResults binding is notified with it.
        setShowProgress(CollectionUtils.isNullOrEmpty(hits));
        handleSearchAgain();
    }

    private void onSearchError() {
        try {
            requireView().showError();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loading is marked finished on failure too, before the error goes to handleError.
        setIsFinishedLoading(true);
        handleError(new Throwable("data error"), this);
    }

    private void resetPage() {
        currentPage = 0;
    }

    private void markSearchAgain() {
        searchAgain = true;
    }

    @Override
    public void onInitialize() {

    }

    @Override
    public void onRetry() {
        try {
            loadOrReportError();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetState() {
        // Flags searchAgain, empties the query, returns to page 0 and clears hits so the next
        // search starts fresh; a missing view is logged instead of thrown.
        markSearchAgain();
        clearQuery();
        resetPage();
        clearHits();
        setShowEmptyState(false);
        try {
            requireView().resetView();
        } catch (Exception e) {
            DebugLog.error(this,e,e.getMessage());
        }
    }

    @Nullable
    public AlgoliaRootSearch getSearchResult() {
        return searchResult;
    }

    @Bindable
    public List<SeriesItem> getShows() {
        return shows;
    }

    @Bindable
    public List<AlgoliaHit> getHits() {
        return hits;
    }

    @Bindable
    public SearchClickHandler getClickHandler() {
        return clickHandler;
    }

    public String formatResultCount() {
        if (searchResult != null) {
            // Totals above 100 are capped: 250 hits give "100+", 42 give "42", and no result gives
            // "0".
            return (searchResult.getNbHits() > 100 ? "100+" : String.valueOf(searchResult.getNbHits()));
        }
        return "0";
    }

    public ObservableField<String> getResultCount() {
        return resultCount;
    }

    @Bindable
    public String getQueryText() {
        return getQueryField().get();
    }

    public SearchView requireView() throws Exception {
        if (this.view == null) throw new Exception("SearchView is null");
        else return this.view;
    }

    @Bindable
    public boolean isShowEmptyState() {
        return showEmptyState;
    }

    @Bindable
    public boolean isShowProgress() {
        return showProgress;
    }

    public int getHitCount() {
        int size;
        // A null list counts as 0 hits.
        if (getHits() != null){
            size = getHits().size();
        } else {
            size = 0;
        }
        return size;
    }

    @Bindable
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    protected boolean isFirstPage() {
        return currentPage == 0;
    }

    public boolean hasResults() {
        // True only for a non-empty query whose formatted count is not "0"; a null result
        // therefore counts as no results.
        return getQueryText() != null && !getQueryText().isEmpty() && !formatResultCount().equals("0");
    }

    public void notifyHitsChanged() {
        // The adapter is optional; the result count text and the hits binding refresh either way.
        if (adapter != null) {
            adapter.updateHits(hits);
        }
        resultCount.set(formatResultCount());
        notifyPropertyChanged(BindingVariables.hits);
    }

    public void clearHits() {
        hits.clear();
        notifyHitsChanged();
    }

    public void clearQuery() {
        setQueryText("");
    }

    protected void setIsFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
        notifyPropertyChanged(BindingVariables.finishedLoading);
    }

    private void appendShowsFromResponse(BffResponse response) {
        if (response == null) { return; }
        shows.addAll(VideoMapper.getShowsFromResponse(response));
    }

    private void runSearch(String query) throws Exception {
        // The view's filter, currentPage and pageSize go with the query; the callback below
        // handles both outcomes.
        requireRepository().search(query, requireView().getFilter(), currentPage, pageSize, new AlgoliaSearchClient.AlgoliaSearchCallback() {
            @Override
            public void onResult(AlgoliaRootSearch search) {
                // A null result still counts as success: hits stay as they were, but the view
                // shows results and the flags update.
                pendingNextPage = false;
                searchResult = search;
                if (searchResult != null) {
                    onHitsLoaded(searchResult.getHits());
                }
                onSearchSuccess();
            }

            @Override
            public void onError(AlgoliaException e) {
                // Errors leave searchResult and pendingNextPage unchanged.
                onSearchError();
            }
        });
    }

    public void setQueryText(String query) {
        // Updates the query and both query bindings without starting a search, unlike
        // onQueryChanged.
        getQueryField().set(query);
        notifyPropertyChanged(BindingVariables.queryText);
        notifyPropertyChanged(BindingVariables.searchText);
    }

    public void onQueryChanged(String query) {
        getQueryField().set(query);
        // The page is reset before searching so the response replaces earlier hits instead of
        // appending to them.
        resetPage();
        notifyPropertyChanged(BindingVariables.queryText);
        notifyPropertyChanged(BindingVariables.searchText);
        // Loading stays unfinished until the search callback marks it finished.
        setIsFinishedLoading(false);
        performSearch(query);
    }

    protected void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        notifyPropertyChanged(BindingVariables.showProgress);
        notifyPropertyChanged(BindingVariables.showNoResults);
    }

    /** A tap outside the search field hides the keyboard. */
    public void onContainerClick() {
        try {
            requireView().showKeyboard(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setView(SearchView view) {
        this.view = view;
    }

    public void setShowEmptyState(boolean visible) {
        this.showEmptyState = visible;
        notifyPropertyChanged(BindingVariables.showEmptyState);
        notifyPropertyChanged(BindingVariables.searchable);
    }

    protected void onShowsLoaded(BffResponse response) {
        appendShowsFromResponse(response);
    }

    public boolean isOutOfPackage(Video video){
        // A video is out of package when OutOfPackageUtils reports its tile as not accessible for
        // its id, watched state and lock state.
        return !OutOfPackageUtils.isTileAccessible(
                video.getResourceId(), video.isWatched(), video.isLocked());
    }

    public float getWatchProgress(@Nullable AlgoliaVideo video) {
        // Always 0 here; getVideoProgress delegates to this, so an override changes both.
        return 0.0f;
    }

    public boolean isVideoWatched(@Nullable AlgoliaVideo video){
        return false;
    }

    protected void onHitsLoaded(List<AlgoliaHit> hits) {
        updateHits(hits);
    }

    public void setClickHandler(SearchClickHandler handler) {
        this.clickHandler = handler;
        notifyPropertyChanged(BindingVariables.clickHandler);
    }

    public void setLoadingMore(boolean loadingMore) {
        // Unlike the other setters, this raises no property change.
        this.loadingMore = loadingMore;
    }

    public boolean isLockedEpisode(AlgoliaHit hit) {
        // Locked means an episode hit whose converted video is locked while the auth manager
        // reports no authenticated user.
        return hit.isTypeEpisode()
                && HitConverter.getVideoFromHit(hit).isLocked()
                && !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
    }

    public void updateHits(List<AlgoliaHit> hits) {
        if (isFirstPage()) {
            // Page 0 adopts the given list object itself; later pages append into whatever list is
            // held, extending that same object.
            this.hits = hits;
        } else {
            this.hits.addAll(hits);
        }
        notifyHitsChanged();
    }

    public void setAdapter(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    public float getVideoProgress(@Nullable AlgoliaVideo video) {
        return getWatchProgress(video);
    }
}
