/*
 * Drives a shows screen where a row of brand tiles filters category tabs, which in turn filter a
 * grid of series. fetchPage asks the interactor for the whole page, stores it in pageContent and
 * fills brandTiles, then picks a brand by emitting into brandSelectionSubject. The brand observer
 * loads that brand's page and passes it to applyCategoryData, which fills the paired label lists,
 * chooses a category index and emits it into categorySelectionSubject. The category observer reads
 * that category's items from pageContent into items, and a click on an item opens its series and
 * reports analytics. On errors an ErrorViewModel is shown, and its retry runs fetchPage again.
 */
package com.cylara.commonui.components.ui.allshows.viewmodel;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;


import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.components.ui.allshows.analytics.ShowsAnalytics;
import com.cylara.commonui.components.ui.allshows.interactor.ShowsInteractor;
import com.cylara.commonui.components.ui.allshows.router.ShowsRouter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.shows.ShowsData;
import com.cylara.logic.managers.ResourcesManager;
import com.cylara.logic.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShowsViewModel extends BffViewModel<ShowsRouter, ShowsInteractor, ShowsAnalytics> {

    /**
     * Latest page data: first the full page from loadAllShows, then replaced by each brand page;
     * resolveBrandName and loadCategoryItems read from it, so they expect it to be set.
     */
    private MutableLiveData<ShowsData> pageContent = new MutableLiveData<>();

    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableBoolean hasError = new ObservableBoolean();
    public ItemEventRelay<BrandTileItem> brandSelectionSubject = new ItemEventRelay<>();
    public ObservableArrayList<BrandTileItem> brandTiles = new ObservableArrayList<>();
    public MutableLiveData<BrandTileItem> selectedBrand = new MutableLiveData<>();
    public ItemEventRelay<String> categorySelectionSubject = new ItemEventRelay<>();
    public ObservableArrayList<String> categoryLabels = new ObservableArrayList<>();
    //analytics categories are paired with categoryLabels, always the same size and order
    public ObservableArrayList<String> analyticsLabels = new ObservableArrayList<>();
    public ObservableField<String> selectedCategory = new ObservableField<>();
    public ObservableArrayList<Item> items = new ObservableArrayList<>();
    public ItemEventRelay<SeriesItem> itemClickSubject = new ItemEventRelay<>();
    public MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

    private MutableLiveData<Integer> scrollPosition = new MutableLiveData<>();
    /**
     * Index of the current category tab, set by the category observer and used to pick the
     * matching entry in analyticsLabels.
     */
    private ObservableInt selectedPosition = new ObservableInt();
    private ObservableField<String> pendingSelection = new ObservableField<>();
    private MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    /**
     * Set from the selected brand tile's gradient start and end and exposed through the two
     * Bindable getters.
     */
    private int verticalOffset;
    private int horizontalOffset;
    /**
     * Kept so handleError can dispose the brand-selection chain before subscribing a new one.
     */
    private Disposable categoryDisposable;
    private String pendingBrand;
    private String pendingCategory;

    protected ShowsViewModel() {
        super(null, null, null);
    }

    private void clearLists(){
        brandTiles.clear();
        categoryLabels.clear();
        analyticsLabels.clear();
        items.clear();
    }

    private void observeItemClicks() {
        // throttleFirst passes the first click and drops any others within 1000 ms, so a double
        // tap opens the series only once.
        getDisposables().add(itemClickSubject.getRawItemRelay()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(seriesItem -> {

                    navigateToSeries(seriesItem.getSeriesTile().getUrlAlias());

                    // Picks the analytics label at the current tab position, which relies on
                    // analyticsLabels matching categoryLabels index for index.
                    getAnalytics().trackShowClick(seriesItem, analyticsLabels.get(selectedPosition.get()), selectedPosition.get(), currentBrandTitle());
                }));
    }

    private void startObservers() {
        observeBrandSelections();
        hasSectionCallback();
        observeItemClicks();
    }

    private void navigateToSeries(String seriesUrlAlias) {
        getRouter().openPage(seriesUrlAlias);
    }

    private void handleError(Throwable throwable) {
        timber.log.Timber.e(throwable);
        hasError.set(true);
        isLoading.set(false);
        // Disposes the current brand chain, and the call to observeBrandSelections below then
        // subscribes a fresh one for later brand taps.
        if (categoryDisposable != null) {
            categoryDisposable.dispose();
        }
        showErrorState(throwable);
        observeBrandSelections();
    }

    private void showErrorState(Throwable throwable) {
        ErrorViewModel error = new ErrorViewModel(throwable, this);
        // Retry page if this error has been consumed.
        getDisposables().add(error.getSubject().subscribe(pair -> {
            fetchPage();
            error.hideLoading();
        }));
        getErrorLiveData().setValue(error);
    }

    private List<Item> loadCategoryItems(AdapterItem<String> selection) {
        // Only overwrites selectedCategory when one is already set and differs; a null value is
        // left as it is.
        if (selectedCategory.get() != null && !selectedCategory.get().equals(selection.item)) {
            selectedCategory.set(selection.item);
        }
        // Reads the grid items for the chosen label from the category map of the current
        // pageContent.
        return pageContent.getValue().getShowsForCategories().get(selection.item).getGridData().getItems();
    }

    private void applyBrandTile(AdapterItem<BrandTileItem> item) {
        setVerticalOffset(item.item.getBrandTile().getGradientStart());
        setHorizontalOffset(item.item.getBrandTile().getGradientEnd());
        selectedBrand.setValue(item.item);
        // Remembered so subscribeSectionState can select this brand again after a full reload.
        selectedIndex.setValue(item.position);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        startObservers();
    }

    // Observes category selections and updates list of shows.
    private void hasSectionCallback() {
        // The 800 ms debounce lets only the last of a quick run of tab selections load items.
        getDisposables().add(categorySelectionSubject.getSelectRelay()
                .debounce(800L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .doOnNext(selection -> {
                    selectedPosition.set(selection.position);
                    items.clear();
                })
                .map(this::loadCategoryItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateItems, throwable -> {
                    // An error ends this chain, so the handler clears loading and subscribes a new
                    // category chain to keep the tabs working.
                    timber.log.Timber.e(throwable);
                    isLoading.set(false);
                    hasSectionCallback();
                }));
    }

    // Index of the last selected brand, or 0 if there is none.
    private int subscribeSectionState() {
        return selectedIndex.getValue() != null && selectedIndex.getValue() != 0 ? selectedIndex.getValue() : 0;
    }

    private void loadShows() {
        isLoading.set(true);
        // On success applyPageContent starts the brand selection; on failure loading is cleared
        // and the retryable error is shown.
        getDisposables().add(getInteractor().loadAllShows()
                .subscribe(showsData -> applyPageContent(showsData),
                        throwable -> {
                            timber.log.Timber.e(throwable);
                            isLoading.set(false);
                            showErrorState(throwable);
                        }));
    }

    private void trackBrandSelection(){
        getAnalytics().trackFilter(currentBrandTitle(), analyticsLabels.get(selectedPosition.get()));
    }

    private String currentBrandTitle(){
        // Null until a brand has been selected.
        return selectedBrand.getValue() != null ? selectedBrand.getValue().getItemAnalytics().getBrand().getDisplayTitle() : null;
    }

    // Observe brand selections for subscription and loading of new content.
    //
    // - Ignore repeated brand selections
    // - Debounce input
    // - After new show content has loaded, move to next set of streams
    // - ** Errors in "loadBrandPage" are handled by restarting this observer
    private void observeBrandSelections() {
        categoryDisposable = brandSelectionSubject.getSelectRelay()
                .toFlowable(io.reactivex.BackpressureStrategy.DROP)
                .filter(item -> item.item != selectedBrand.getValue())
                .observeOn(Schedulers.computation())
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(json -> {
                    // Clears the category state on the main thread before loading, so
                    // selectedCategory is null when applyCategoryData chooses the tab.
                    isLoading.set(true);
                    categoryLabels.clear();
                    analyticsLabels.clear();
                    items.clear();
                    selectedCategory.set(null);
                    isEmpty.setValue(false);
                })
                .toObservable()
                .switchMap(item -> {
                    // Runs for each brand inside switchMap, which discards a load still pending
                    // when a newer brand arrives.
                    applyBrandTile(item);

                    return loadBrandPage(item)
                            .onErrorReturn(throwable -> {
                                // Turns the failure into a value, so the error does not end the
                                // stream.
                                handleError(throwable);
                                return new ShowsData();
                            });
                })
                .subscribe(this::applyCategoryData);

        getDisposables().add(categoryDisposable);
    }

    private void updateItems(List<Item> newItems) {

        if (newItems.isEmpty()) {
            isEmpty.setValue(true);
        } else {
            isEmpty.setValue(false);
        }

        isLoading.set(false);
        // Appends; the list was already cleared when the tab was chosen.
        items.addAll(newItems);

        // Each loaded category reports a filter event for the current brand and category.
        trackBrandSelection();
    }

    @Bindable
    public int ensureSeriesSubscription() {
        return horizontalOffset;
    }

    @Bindable
    public int ensureVideoSubscription() {
        return verticalOffset;
    }

    public void fetchPage() {
        // Clears first because applyPageContent appends tiles; otherwise each retry would add the
        // tiles again.
        clearLists();
        loadShows();
    }

    private Observable<ShowsData> loadBrandPage(AdapterItem<BrandTileItem> brand) {
        return getInteractor().loadShowsForBrand(resolveBrandName(brand), pageContent.getValue()).toObservable();
    }

    private void selectCategoryAt(int subCategory) {
        // Out-of-range indexes and null labels are ignored; for example, index 4 with three labels
        // does nothing.
        if (categoryLabels.size() <= subCategory || categoryLabels.get(subCategory) == null) {
            return;
        }

        selectedCategory.set(categoryLabels.get(subCategory));
        // Feeds the chain in hasSectionCallback, which loads this tab's items after its 800 ms
        // debounce.
        categorySelectionSubject.getSelectRelay().onNext(new AdapterItem(categoryLabels.get(subCategory), subCategory));

    }

    private String resolveBrandName(AdapterItem<BrandTileItem> brand) {
        String brandName;

        // Tile 0 takes its name from the app name resource; tile n reads lazy section n-1, e.g.
        // tile 2 uses the brand of section 1.
        if ((brand.position == 0)) {
            String appName = ResourcesManager.getInstance().getString(StringIds.bff_app_name);
            // Always use "all" as the brand name if the app name is NBC.
            brandName = appName.equalsIgnoreCase("nbc")? "all" :  appName;
        } else {
            brandName = pageContent.getValue().getLazyLinksSelectableGroupSections()
                    .get(brand.position - 1)
                    .getData().getVariables().getBrand();
        }
        return brandName;
    }

    private void applyPageContent(ShowsData showsData) {
        pageContent.setValue(showsData);

        brandTiles.addAll(showsData.getBrandTileItems());

        // Defaults to the last selected brand index, otherwise 0.
        int pendingSubscription = subscribeSectionState();

        if(pendingBrand != null) {
            // Matches by machine name with a fallback to tile 0, and is cleared so it applies only
            // once.
            pendingSubscription = findBrandIndex(pendingBrand);
            pendingBrand = null;
        }

        selectBrandAt(pendingSubscription);
    }

    private void applyCategoryData(ShowsData sectionData) {
        hasError.set(false);
        isLoading.set(false);
        pageContent.setValue(sectionData);

        if(!categoryLabels.isEmpty()){
            categoryLabels.clear();
            analyticsLabels.clear();
        }

        // Both lists come from the first selectable group section, which keeps the category and
        // analytics labels paired by index.
        categoryLabels.addAll(sectionData.getLinksSelectableGroupSections().get(0).getData().getItemLabels());
        analyticsLabels.addAll(sectionData.getLinksSelectableGroupSections().get(0).getShelfAnalytics().getItemLabels());

        int subCategory;

        // Order of choice: a pending category first, then initiallySelected on a first load, then
        // a remembered pending selection, otherwise the index of the current category.
        if(pendingCategory != null){
            // A pending category with no match falls back to the section's initiallySelected
            // index.
            subCategory = findCategoryIndex(pendingCategory, sectionData.getLinksSelectableGroupSections().get(0).getData().getInitiallySelected());
            pendingCategory = null;
        }else {

            if (StringUtils.isNullOrEmpty(selectedCategory.get())) {
                if (pendingSelection.get() == null) {
                    // Loading for the first time
                    subCategory = sectionData.getLinksSelectableGroupSections().get(0).getData().getInitiallySelected();
                } else {
                    // Re-selecting a category
                    subCategory = lookupCategoryIndex(pendingSelection.get());
                    pendingSelection.set(null);
                }
            } else {
                //Selecting a brand that we've already been in
                subCategory = lookupCategoryIndex(selectedCategory.get());
            }
        }
        selectCategoryAt(subCategory);
    }

    private int findCategoryIndex(String target, int defaultValue) {
        // Starts at the default, and the loop has no break, so the last match wins; e.g. labels
        // [A, B, a] with target a give 2.
        int subCategory = defaultValue;

        for (int i = 0; i < categoryLabels.size(); i++) {

            if (categoryLabels.get(i).equalsIgnoreCase(target)) {
                subCategory = i;
            }
        }

        return subCategory;
    }

    /**
     * Besides notifying the binding, posts the value to scrollPosition.
     */
    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
        notifyPropertyChanged(BindingVariables.horizontalOffset);
        scrollPosition.setValue(horizontalOffset);
    }

    private int findBrandIndex(String target){
        // Falls back to 0 when no tile matches; the last case-insensitive match wins.
        int subBrand = 0;

        for (int i = 0; i < brandTiles.size(); i++) {

            if (brandTiles.get(i).getBrandTile().getMachineName().equalsIgnoreCase(target)) {
                subBrand = i;
            }
        }

        return subBrand;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
        notifyPropertyChanged(BindingVariables.verticalOffset);
    }

    private int lookupCategoryIndex(String target) {
        // Same search as findCategoryIndex, with a fixed default of 0.
        int subCategory = 0;

        for (int i = 0; i < categoryLabels.size(); i++) {

            if (categoryLabels.get(i).equalsIgnoreCase(target)) {
                subCategory = i;
            }
        }
        return subCategory;
    }

    private void selectBrandAt(int brandIndex){
        // Ignores out-of-range or null tiles, so an empty tile list selects nothing.
        if (brandTiles.size() <= brandIndex || brandTiles.get(brandIndex) == null) {
            return;
        }
        brandSelectionSubject.getSelectRelay().onNext(new AdapterItem(brandTiles.get(brandIndex), brandIndex));
    }
}
