/*
 * Drives a brand browsing screen: a page fetch fills the brand tiles, choosing a tile fetches that
 * brand's category groups, and choosing a category fills the grid with that category's items.
 * Control passes through relays rather than direct calls. applyBrandSections emits a tile into
 * brandTileRelay's select relay, the brand chain fetches and hands the result to applyLinkGroups,
 * and that emits a category into categoryRelay, whose chain reads the items from sectionsData.
 * Deeplink arguments read in the constructor become a pending brand and category that are used
 * once. Chains are subscribed in onInitialize, and the page fetch starts only through reload.
 */
package com.cylara.nbctvapp.brand;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.deeplink.DeeplinkData;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.gardatix.listener.PreviewEventListener;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.GridSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.shows.ShowsData;
import com.cylara.data.model.api.bff.shows.ShowsDataMapper;
import com.cylara.logic.util.StringUtils;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.shows.analytics.ShowsAnalytics2;
import com.cylara.nbctvapp.shows.bff.ShowsBffInteractor;
import com.cylara.nbctvapp.shows.contract.ShowsContract;

import app.data.search.cache.SearchRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BrandViewModel
        extends BffViewModel<ShowsContract, ShowsBffInteractor, ShowsAnalytics2> {
    /**
     * Used only for its io() and mainThread() schedulers in the Rx chains below.
     */
    private final SearchRepository schedulers;
    /**
     * Handed to the sections listener as its event listener in initTracking.
     */
    private final PreviewEventListener tracker;
    /**
     * Its select relay carries both user tile selections and the ones selectBrandTile emits
     * itself.
     */
    public final ItemEventRelay<BrandTileItem> brandTileRelay = new ItemEventRelay<>();
    public final ObservableArrayList<BrandTileItem> brandTiles = new ObservableArrayList<>();
    /**
     * Cleared when a new brand passes the debounce and set again in applySelectedTile; the brand
     * filter compares against it by reference.
     */
    public final ObservableField<BrandTileItem> selectedBrandTile = new ObservableField<>();
    public final MutableLiveData<String> brandTitle = new MutableLiveData<>();
    public final MenuStateController menuStateController;
    public final ItemEventRelay<String> categoryRelay = new ItemEventRelay<>();
    public final ObservableArrayList<String> categoryLabels = new ObservableArrayList<>();
    /**
     * Runs parallel to categoryLabels, holding the analytics label for each category;
     * categoryIndex picks from it.
     */
    public final ObservableArrayList<String> categoryAnalytics = new ObservableArrayList<>();
    public final ObservableField<String> selectedCategory = new ObservableField<>();
    public final ObservableArrayList<Item> gridItems = new ObservableArrayList<>();
    public final ItemEventRelay<Item> itemRelay = new ItemEventRelay<>();
    /**
     * Set to true 200 ms after each grid fill, by showLoadingDelayed.
     */
    public final MutableLiveData<Boolean> showLoadingEvent = new MutableLiveData<>();
    /**
     * True once page sections have arrived; resetShowsState sets it back to false.
     */
    public final ObservableBoolean sectionsReady = new ObservableBoolean(false);
    public final ObservableBoolean gridEmpty = new ObservableBoolean(false);
    public final MutableLiveData<Integer> itemPosition = new MutableLiveData<>();
    public final MutableLiveData<Integer> categoryPosition = new MutableLiveData<>();
    /**
     * Starts true, because nothing is shown until the first grid fill or error clears it.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);
    // The selected brand tile's gradient colors.
    public final MutableLiveData<Integer> browseSectionGradientStartLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> browseSectionGradientEndLive = new MutableLiveData<>();
    // Names the shows layout's binding reads, over the fields above.
    public final ObservableArrayList<BrandTileItem> networkItems = brandTiles;
    public final ItemEventRelay<BrandTileItem> networkItemBinder = brandTileRelay;
    public final ObservableArrayList<String> titles = categoryLabels;
    public final ItemEventRelay<String> titleBinder = categoryRelay;
    public final ObservableArrayList<Item> trayItems = gridItems;
    public final ItemEventRelay<Item> trayItemBinder = itemRelay;
    public final ObservableField<String> titleText = selectedCategory;
    public final ObservableBoolean secondaryFlag = gridEmpty;
    public final ObservableField<BrandTileItem> selectedNetwork = selectedBrandTile;
    /**
     * Position of the last applied brand tile; reload reselects it through currentBrandPosition,
     * and resetSelection sets it to 0.
     */
    private final MutableLiveData<Integer> brandPosition = new MutableLiveData<>();
    /**
     * Holds the page sections after applyBrandSections, and is then replaced by each brand's
     * result in applyLinkGroups; fetchBrandSections and loadCategoryItems both read it.
     */
    private final MutableLiveData<ShowsData> sectionsData = new MutableLiveData<>();
    private DeeplinkData routeArgs;
    /**
     * Kept apart from the shared disposables so handleBrandError can dispose and rebuild just the
     * brand chain.
     */
    private Disposable brandDisposable = null;
    /**
     * Grid position of the last item focused for 600 ms, reported with each show click.
     */
    private int tileIndex;
    /**
     * Deeplink brand and category. Each is set to null as soon as it is applied, so it steers only
     * the first load.
     */
    private String pendingBrand;
    private String pendingCategory;
    private final ObservableInt categoryIndex = new ObservableInt(0);
    /**
     * Category name saved by updateCategoryFilter; applyLinkGroups uses it only when no category
     * is currently selected, then clears it.
     */
    private final ObservableField<String> pendingCategoryFilter = new ObservableField<>();
    /**
     * Last items delivered to the grid, pushed to the sections listener again on onInitialize.
     */
    private List<Item> currentItems = new ArrayList<>();

    public BrandViewModel(
            ShowsBffInteractor interactor,
            ShowsContract contract,
            ShowsAnalytics2 analytics,
            PreviewCoordinator previewCoordinator,
            SearchRepository schedulers,
            MenuStateController menuStateController,
            ProgressTracker tracker, DeeplinkData routeArgs) {
        super(interactor, contract, analytics, null, previewCoordinator);

        this.tracker = tracker;
        this.menuStateController = menuStateController;
        this.schedulers = schedulers;
        this.routeArgs = routeArgs;

        // Tracking is wired before any chain exists; readRouteArgs only records pending values,
        // which take effect when brand sections arrive.
        initTracking();
        readRouteArgs();
    }

    /**
     * Brand pipeline: drop a repeat of the current tile, wait for 200 ms without selections, clear
     * category and grid state, record the tile, fetch its sections, then apply the category
     * groups. Backpressure is DROP, so selections that arrive while downstream is busy are
     * discarded.
     */
    private void subscribeBrandSelection() {
        brandDisposable = brandTileRelay.getSelectRelay()
                .toFlowable(BackpressureStrategy.DROP)
                .filter(new Predicate<AdapterItem<BrandTileItem>>() {
                    @Override
                    public boolean test(AdapterItem<BrandTileItem> brandItem) {
                        // Identity check, so selecting the tile already applied does nothing; a
                        // different tile object with the same data still passes.
                        return brandItem.item != selectedBrandTile.get();
                    }
                })
                .subscribeOn(schedulers.io())
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.mainThread())
                .doOnNext(new Consumer<AdapterItem<BrandTileItem>>() {
                    @Override
                    public void accept(AdapterItem<BrandTileItem> t) {
                        // Clears the previous brand's categories and grid before the fetch, so
                        // they are not shown under the new brand.
                        loading.set(true);
                        categoryLabels.clear();
                        categoryAnalytics.clear();
                        selectedCategory.set(null);
                        selectedBrandTile.set(null);
                        gridItems.clear();
                        gridEmpty.set(false);
                    }
                })
                .toObservable()
                .switchMap(new Function<AdapterItem<BrandTileItem>, ObservableSource<ShowsData>>() {
                    @Override
                    public ObservableSource<ShowsData> apply(AdapterItem<BrandTileItem> brandItem) {
                        // Runs before the fetch, so brandPosition and the title and gradient live
                        // data already describe the new tile while it loads.
                        applySelectedTile(brandItem);
                        return fetchBrandSections(brandItem)
                                .onErrorReturn(new Function<Throwable, ShowsData>() {
                                    @Override
                                    public ShowsData apply(Throwable throwable) {
                                        handleBrandError(throwable);
                                        return new ShowsData();
                                    }
                                });
                    }
                })

                .subscribe(new Consumer<ShowsData>() {
                    @Override
                    public void accept(ShowsData sections) {
                        applyLinkGroups(sections);
                    }
                });
        // Also added to the shared disposables, so the chain ends with the view model.
        getDisposables().add(brandDisposable);
    }

    /**
     * Posts true to showLoadingEvent on the main thread after a 200 ms timer.
     */
    private void showLoadingDelayed() {
        getDisposables().add(Completable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.mainThread())
                .subscribe(
                        new Action() {
                            @Override
                            public void run() {
                                showLoadingEvent.setValue(true);
                            }
                        }));
    }

    /**
     * Each bound item event reports a playback state change with the current viewState and the
     * sections listener.
     */
    private void bindTileClicks() {
        getDisposables().add(
                itemRelay.boundRelay.subscribe(event -> {
                    getAnalytics().onPlaybackStateChanged(
                            viewState,
                            getSectionsListener());
                })
        );
    }

    /**
     * The listener is only given the tracker when the superclass has one.
     */
    private void initTracking() {
        if (getSectionsListener() != null) {
            getSectionsListener().setEventListener(tracker);
        }
        bindTileClicks();
    }
    /**
     * Clears lists, selections and flags, and sets loading to true. brandPosition is left alone,
     * so a reload comes back to the same tile.
     */
    private void resetShowsState() {
        brandTiles.clear();
        categoryLabels.clear();
        categoryAnalytics.clear();
        gridItems.clear();
        selectedCategory.set(null);
        selectedBrandTile.set(null);
        categoryIndex.set(0);
        sectionsReady.set(false);
        gridEmpty.set(false);
        loading.set(true);
    }
    /**
     * Two chains: focus events, debounced by 600 ms, record tileIndex, and raw item clicks,
     * throttled to the first in each 500 ms, open the show's page and send click analytics.
     */
    private void subscribeItemEvents() {
        getDisposables().add(
                itemRelay.focusRelay
                        .debounce(600, TimeUnit.MILLISECONDS)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainThread())
                        .subscribe(new Consumer<AdapterItem<Item>>() {
                            @Override
                            public void accept(AdapterItem<Item> event) {
                                tileIndex = event.position;
                            }
                        })
        );

        getDisposables().add(
                itemRelay.getRawItemRelay()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(event -> {
                            // The click event is cast to SeriesItem; the url alias of its series
                            // tile is the page that gets opened.
                            SeriesItem itemDebounced = (SeriesItem) event;
                            trackCategory(itemDebounced.getSeriesTile().getUrlAlias());

                            // Reports the category's analytics label and index together with the
                            // last settled focus position and the brand's display title, which is
                            // null when no tile is selected.
                            getAnalytics().trackShowClick(itemDebounced,
                                    tileIndex,
                                    categoryAnalytics.get(categoryIndex.get()),
                                    categoryIndex.get(),
                                    selectedBrandDisplayTitle());
                        })
        );
    }
    /**
     * Called from onInitialize; creates the brand, category and item chains in that order.
     */
    private void subscribeAll() {
        subscribeBrandSelection();
        subscribeCategorySelection();
        subscribeItemEvents();
    }
    /**
     * Example: parts "abc" and "drama" give pending brand "abc" and category "drama"; "abc" with
     * an empty second part gives "abc" for both; an empty first part leaves both null.
     */
    private void readRouteArgs() {
        DeeplinkData args = routeArgs;
        if (args == null) return;
        String brandInput = args.getFirstPart();
        String categoryInput = args.getSecondPart();

        if (!StringUtils.isEmpty(brandInput) &&
                !StringUtils.isEmpty(categoryInput)) {
            pendingBrand = brandInput;
            pendingCategory = categoryInput;
        } else if (!StringUtils.isEmpty(brandInput)) {
            // Without a category, the brand name also picks the category
            pendingBrand = brandInput;
            pendingCategory = brandInput;
        }
    }
    /**
     * Sets the empty flag from the list, clears loading and appends the items; the grid was
     * already cleared in the category chain's doOnNext. It then schedules the loading event and
     * records a category page view.
     */
    private void showGridItems(List<Item> items) {
        if (items.isEmpty()) {
            gridEmpty.set(true);
        } else {
            gridEmpty.set(false);
        }
        loading.set(false);
        gridItems.addAll(items);
        showLoadingDelayed();
        trackCategoryView();
    }
    /**
     * Category pipeline: only the first selection in each 800 ms window passes. Its position is
     * stored and the grid cleared, its items are read from sectionsData, and on the main thread
     * they are stored, pushed to the listener and shown.
     */
    private void subscribeCategorySelection() {
        getDisposables().add(
                categoryRelay.getSelectRelay()
                        .throttleFirst(800, TimeUnit.MILLISECONDS)
                        .subscribeOn(schedulers.io())
                        .doOnNext(new Consumer<AdapterItem<String>>() {
                            @Override
                            public void accept(AdapterItem<String> event) {
                                categoryIndex.set(event.position);
                                gridItems.clear();
                            }
                        })
                        .map(new Function<AdapterItem<String>, List<Item>>() {
                            @Override
                            public List<Item> apply(
                                    AdapterItem<String> categoryEvent)
                                    throws Exception {
                                return loadCategoryItems(categoryEvent);
                            }
                        })
                        .observeOn(schedulers.mainThread())
                        .subscribe(new Consumer<List<Item>>() {
                            @Override
                            public void accept(List<Item> items) throws Exception {
                                currentItems = items;
                                submitItems(currentItems);
                                showItemsDeferred(currentItems);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                // On failure the error is logged and loading cleared, while
                                // gridEmpty is set false so no empty state is shown.
                                Timber.e(t);
                                gridEmpty.set(false);
                                loading.set(false);
                            }
                        }));
    }

    /**
     * Returns the stored position, or 0 when none is stored; for example null gives 0 and 3 gives
     * 3.
     */
    private int currentBrandPosition() {
        return brandPosition.getValue() != null && brandPosition.getValue() != 0 ? brandPosition.getValue() : 0;
    }

    /**
     * Fetches the page on io. onPageResult runs there as a side effect, the page's sections are
     * mapped to ShowsData, and the result is applied on the main thread. A failure clears loading
     * and shows an error whose retry calls reload.
     */
    private void loadBrandSections() {
        loading.set(true);
        getDisposables().add(
                getInteractor()
                        .fetchPageData()
                        .subscribeOn(schedulers.io())
                        .doOnSuccess(new Consumer<Page>() {
                            @Override
                            public void accept(Page graphqlSections) throws Exception {
                                onPageResult(graphqlSections);
                            }
                        })
                        .map(new Function<Page, ShowsData>() {
                            @Override
                            public ShowsData apply(Page graphqlSections) {
                                return ShowsDataMapper.to(graphqlSections.getData().getSections());
                            }
                        })
                        .observeOn(schedulers.mainThread())
                        .subscribe(new Consumer<ShowsData>() {
                            @Override
                            public void accept(ShowsData sections) throws Exception {
                                applyBrandSections(sections);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                Timber.e(t);
                                loading.set(false);
                                showError(t);
                            }
                        }));
    }
    /**
     * Sends the brand's display title, possibly null, with the selected category's analytics
     * label.
     */
    private void trackCategoryView() {
        getAnalytics().trackAllShowsPage(selectedBrandDisplayTitle(), categoryAnalytics.get(categoryIndex.get()));
    }
    /**
     * Null when no tile is applied, for example between the brand chain clearing the selection and
     * applySelectedTile.
     */
    private String selectedBrandDisplayTitle() {
        return selectedBrandTile.get() != null ? selectedBrandTile.get().getItemAnalytics().getBrand().getDisplayTitle() : null;
    }
    /**
     * Subscribes every chain; items kept from an earlier session are pushed to the sections
     * listener again without waiting for a new load.
     */
    @Override
    public void onInitialize() {
        super.onInitialize();
        subscribeAll();
        if (currentItems.size() > 0) {
            submitItems(currentItems);
        }
    }

    public ObservableBoolean getSectionsReady() {
        return sectionsReady;
    }

    /**
     * Clears visible state and then fetches the page; it is also the retry action registered by
     * showError.
     */
    public void reload() {
        resetShowsState();
        loadBrandSections();
    }
    /**
     * With brandPosition at 0, the next applyBrandSections without a pending brand picks the first
     * tile.
     */
    public void resetSelection() {
        brandPosition.setValue(0);
        selectedCategory.set("");
    }
    /**
     * When a listener exists, its reset(false, null) runs on io and the grid is filled afterwards
     * on the main thread; if the reset fails, the error is logged and the grid is not filled.
     * Without a listener, the grid is filled at once.
     */
    private void showItemsDeferred(List<Item> items) {
        if (getSectionsListener() != null) {
            getDisposables().add(
                    Completable.fromAction(() -> getSectionsListener().reset(
                            false,
                            null))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> showGridItems(items), Timber::e));
        } else {
            showGridItems(items);
        }
    }

    /**
     * Passing true forgets the saved category; passing false saves the current one for
     * applyLinkGroups to restore.
     */
    public void updateCategoryFilter(boolean shouldClearCategory) {
        if (shouldClearCategory) {
            pendingCategoryFilter.set(null);
        } else {
            pendingCategoryFilter.set(selectedCategory.get());
        }
    }
    //onSuccess
    private void applyBrandSections(ShowsData sections) {
        sectionsReady.set(true);
        sectionsData.setValue(sections);
        brandTiles.addAll(sections.getBrandTileItems());

        int position = currentBrandPosition();
        if (pendingBrand != null) {
            position = indexOfBrand(pendingBrand);
            pendingBrand = null;
        }

        selectBrandTile(position);
    }
    /**
     * Every brand fetch error lands here, not only timeouts. It disposes the
     * current brand subscription and builds a fresh one, so later tile selections are handled by
     * the new chain; the empty ShowsData returned by the caller still reaches applyLinkGroups
     * afterwards.
     */
    private void handleBrandError(Throwable throwable) {
        Timber.e(throwable);
        loading.set(false);
        if (brandDisposable != null) {
            brandDisposable.dispose();
        }
        showError(throwable);
        subscribeBrandSelection();
    }

    /**
     * Records the chosen tile, its title and gradient colors, and its position for later reloads.
     */
    private void applySelectedTile(
            AdapterItem<BrandTileItem> brandItem) {
        selectedBrandTile.set(brandItem.item);
        brandTitle.setValue(brandItem.item.getBrandTile().getDisplayTitle());
        browseSectionGradientStartLive.setValue(brandItem.item.getBrandTile().getGradientStart());
        browseSectionGradientEndLive.setValue(brandItem.item.getBrandTile().getGradientEnd());
        brandPosition.setValue(brandItem.position);
    }

    /**
     * Changes selectedCategory only when it is already non-null and different; selectCategory sets
     * it before emitting, so programmatic selections arrive matching. Items come from the
     * GridSection stored under the category label in sectionsData.
     */
    private List<Item> loadCategoryItems(AdapterItem<String> categoryEvent) {
        if (selectedCategory.get() != null && !selectedCategory.get().equals(categoryEvent.item)) {
            selectedCategory.set(categoryEvent.item);
        }
        return ((GridSection) sectionsData.getValue().getShowsForCategories().get(categoryEvent.item))
                .getGridData().getItems();
    }

    /**
     * Opens the router page for the given alias; no analytics are sent here.
     */
    private void trackCategory(String category) {
        getRouter().openPage(category);
    }

    /**
     * Does nothing when the superclass provides no sections listener.
     */
    private void submitItems(List<Item> items) {
        if (getSectionsListener() != null) {
            getSectionsListener().setItems(items);
        }
    }

    //onSuccess
    private void applyLinkGroups(ShowsData sections) {
        sectionsData.setValue(sections);
        loading.set(false);
        if (!categoryLabels.isEmpty()) {
            categoryLabels.clear();
            categoryAnalytics.clear();
        }
        categoryLabels.addAll(
                sectionsData.getValue().getLinksSelectableGroupSections().get(0).getData().getItemLabels());
        categoryAnalytics.addAll(
                ((LinksSelectableGroupSection) sections.getLinksSelectableGroupSections().get(0 )).getShelfAnalytics().getItemLabels());

        // Priority: a pending deeplink category, falling back to the group's initially selected
        // index; with no current category, the saved filter or else the initially selected index;
        // otherwise the current category by name. Example: labels [Drama, Comedy] with pending
        // "comedy" gives 1.
        int categoryPosition;
        if (pendingCategory != null) {
            categoryPosition = findCategoryIndex(
                    pendingCategory,
                    sections.getLinksSelectableGroupSections()
                            .get(0)
                            .getData()
                            .getInitiallySelected());
            pendingCategory = null;
        } else if (StringUtils.isNullOrEmpty(selectedCategory.get())) {
            if (pendingCategoryFilter.get() == null) {
                categoryPosition =
                        sections.getLinksSelectableGroupSections()
                                .get(0 )
                                .getData()
                                .getInitiallySelected();
            } else {
                categoryPosition =
                        indexOfCategory(pendingCategoryFilter.get());
                pendingCategoryFilter.set(null);
            }
        } else {
            categoryPosition = indexOfCategory(selectedCategory.get());
        }
        selectCategory(categoryPosition);
    }
    /**
     * Each emission from the error model's subject reloads the screen and hides its loading; the
     * model is published through the error live data.
     */
    private void showError(Throwable t) {
        ErrorViewModel errorModel = new ErrorViewModel(t, this);
        getDisposables()
                .add(errorModel.getSubject()
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                reload();
                                errorModel.hideLoading();
                            }
                        }));
        getErrorLiveData().setValue(errorModel);
    }

    /**
     * Falls back to the first category when no label matches.
     */
    private int indexOfCategory(String name) {
        return findCategoryIndex(name, 0);
    }

    /**
     * Matching ignores case, and the loop does not stop early, so the last match wins. Example:
     * labels [News, Drama, news] with "NEWS" gives 2; no match gives defaultIndex.
     */
    private int findCategoryIndex(String categoryName, int defaultIndex) {
        int index = defaultIndex;
        for (int i = 0; i < categoryLabels.size(); i++) {
            if (categoryLabels.get(i).equalsIgnoreCase(categoryName)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * A position at or beyond the tile count emits nothing, so no brand fetch starts and loading
     * stays as it is.
     */
    private void selectBrandTile(int position) {
        if (brandTiles.size() > position && brandTiles.get(position) != null) {
            brandTileRelay.getSelectRelay()
                    .onNext(new AdapterItem<>(brandTiles.get(position), position));
        }
    }

    /**
     * Position 0 uses the tile's own machine name. Position n uses the brand variable of the lazy
     * link group at n - 1, so position 2 reads group 1. The current sectionsData is passed along,
     * and the result is turned into an Observable for switchMap.
     */
    private Observable<ShowsData> fetchBrandSections(
            AdapterItem<BrandTileItem> item) {
        return getInteractor()
                .loadCategoryShows(
                        item.position == 0
                                ? item.item.getBrandTile().getMachineName()
                                : sectionsData.getValue()
                                .getLazyLinksSelectableGroupSections()
                                .get(item.position - 1)
                                .getData()
                                .getVariables()
                                .getBrand(),
                        sectionsData.getValue())
                .toObservable();
    }

    /**
     * Compares machine names ignoring case; the last match wins, and no match gives 0.
     */
    private int indexOfBrand(String brandName) {
        int index = 0;
        for (int i = 0; i < brandTiles.size(); i++) {
            if (brandTiles.get(i).getBrandTile().getMachineName().equalsIgnoreCase(brandName)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * An out-of-range position changes nothing, leaving the grid empty and loading unchanged.
     */
    private void selectCategory(int position) {
        // Emitting into the select relay feeds subscribeCategorySelection, so the grid for this
        // category loads through the same debounced path as a user selection.
        if (categoryLabels.size() > position && categoryLabels.get(position) != null) {
            selectedCategory.set(categoryLabels.get(position));
            categoryRelay.getSelectRelay()
                    .onNext(new AdapterItem<>(categoryLabels.get(position), position));
        }
    }

    /**
     * Returns the same object as getSectionsReady, under the name the layout binds to.
     */
    public ObservableBoolean getPrimaryFlag() {
        return sectionsReady;
    }

    /**
     * Returns the sections listener, which other methods here treat as possibly null.
     */
    public PreviewCoordinator getPreviewCallback() {
        return getSectionsListener();
    }
}
