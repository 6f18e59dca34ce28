/*
 * Binds a search screen to a SearchViewModel. The search input is two-way bound to the query text,
 * and the view also includes a shows list, a suggestions list of hits with endless scrolling, a
 * result-count title, a header container, and three included layout bindings. Notifications set
 * bits in mDirtyFlags through onFieldChange. executeBindings reads the model, records which side
 * of each boolean it took as extra high bits in its local copy of the flags, derives visibility
 * values from them, and then pushes the values to views and included bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to all three
 * included bindings.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.bindingadapters.FocusUtilsKt;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.search.adapter.SearchAdapterBinder;
import com.cylara.commonui.components.ui.search.adapter.SearchDefaultCollectionAdapterBinder;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.logic.model.AlgoliaHit;

import java.util.List;

public class SearchLayoutBinding extends SearchBinding3 implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final AuthButtonLoadingBinding mboundView8;
    @Nullable
    private final ToggleBaseBinding mboundView9;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // inverse binding
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel viewModel = searchViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setQueryText(((java.lang.String) (searchText)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1000.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized for 12 bound views. Index 0, the root, includes two layouts placed at binding
        // indexes 8 and 9. Index 3, the header ConstraintLayout, includes one layout at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"auth_button_loading_content", "bff_error_data_view"},
            new int[] {8, 9},
            new int[] {R.layout.auth_button_loading_content,
                R.layout.bff_error_data_view});
        sIncludes.setIncludes(3, 
            new String[] {"view_search_default_list_header"},
            new int[] {7},
            new int[] {R.layout.view_search_default_list_header});
        // These two views are found by their resource id, not by tag, and are stored at indexes 10
        // and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 10);
        sViewsWithIds.put(R.id.search_input_container, 11);
    }


    public SearchLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives observer slots 0 to 4, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (SearchBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.cylara.commonui.widgets.BackInterceptEditText) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.container.setTag(null);
        this.resultsList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (AuthButtonLoadingBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ToggleBaseBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.searchInput.setTag(null);
        this.titleView.setTag(null);
        this.suggestionsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 appears in every view mask in executeBindings, so assigning it forces a
                // complete rebind. The included bindings are invalidated as well so they redraw in
                // the same pass.
                mDirtyFlags = 0x1000L;
        }
        includedBinding.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the three included bindings still has
        // unapplied changes.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel) variable);
            }
            else {
                // Returns false for any id other than viewModel, so the caller knows the variable
                // does not belong here.
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel ViewModel) {
        // Moves slot 4's observer to the new model. Bit 0x10 is part of every view mask, so a
        // model swap refreshes every view bound to the model.
        updateRegistration(4, ViewModel);
        this.searchViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bindings the same lifecycle owner, so their LiveData observers start
        // and stop with this screen.
        includedBinding.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot selects the handler, and an unknown slot returns false. Slot 0 sets 0x1, which
        // no view mask contains, so that change alone updates no view here and only the
        // executeBindingsOn calls at the end do work.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingContent((SearchBinding) object, fieldId);
            case 1 :
                return onChangeResultsState((androidx.lifecycle.MutableLiveData<ErrorViewModel>) object, fieldId);
            case 2 :
                return onChangeSearchResult((ErrorViewModel) object, fieldId);
            case 3 :
                return onChangeResultsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingContent(SearchBinding LoadingContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultsState(androidx.lifecycle.MutableLiveData<ErrorViewModel> ResultsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResult(ErrorViewModel SearchResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultsTitle(androidx.databinding.ObservableField<java.lang.String> ResultsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each bindable property maps to a bit that the masks in executeBindings test for it, so
     * only views depending on it rebind.
     */
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showEmptyState) {
            synchronized(this) {
                    // showEmptyState and headerTitle both set 0x80, so either one reruns every
                    // view whose mask includes that bit.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.queryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.headerTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.shows) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.hits) {
            synchronized(this) {
                    // A hits change sets two bits. 0x400 reaches the loading-indicator mask
                    // 0x1490, and 0x800 reaches the visibility mask 0x1890 and the suggestions
                    // mask 0x1830.
                    mDirtyFlags |= 0x400L | 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.hitCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. Notifications that arrive during the
            // pass set new bits and trigger another pass. Later bits are added only to the local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = searchViewModel;
        boolean suggestionsListVisible = false;
        boolean viewModelIsFinishedLoadingInverse;
        ErrorViewModel searchResult;
        boolean haveHits;
        int hitCount;
        List shows;
        String formattedStringSearchFoundRelatedResultsStringValueOfViewModelResultCount;
        boolean viewModelShowEmptyState;
        boolean viewModelShowEmptyStateInverse;
        EndlessScrollListener viewModelLoadMoreListener;
        List<AlgoliaHit> hits;
        boolean viewModelIsLoadingMore;
        String viewModelQueryText;

        // 0x1ffe covers every bit except 0x1. When it misses, the else branch below fills all the
        // defaults.
        if ((dirtyFlags & 0x1ffeL) != 0) {
            if ((dirtyFlags & 0x1490L) != 0) {
                // read !viewModel.isFinishedLoading
                viewModelIsFinishedLoadingInverse = !(viewModel != null ? viewModel.isFinishedLoading() : false);
                if (viewModelIsFinishedLoadingInverse) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            else {
                viewModelIsFinishedLoadingInverse = false;
            }
            if ((dirtyFlags & 0x1016L) != 0) {
                LiveData viewModelErrorLiveData;
                if (viewModel != null) {
                    // read viewModel.errorLiveData
                    viewModelErrorLiveData = viewModel.getErrorLiveData();
                }
                else {
                    viewModelErrorLiveData = null;
                }
                // Moves slot 1's observer to the current error LiveData, or drops it when there is
                // no model.
                updateLiveDataRegistration(1, viewModelErrorLiveData);
                if (viewModelErrorLiveData != null) {
                    searchResult = (ErrorViewModel) viewModelErrorLiveData.getValue();
                }
                else {
                    searchResult = null;
                }
                // Also observes the ErrorViewModel itself in slot 2, so changes inside it rebind
                // the included error view without a new LiveData value.
                updateRegistration(2, searchResult);
            }
            else {
                searchResult = null;
            }
            if ((dirtyFlags & 0x18b0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hits
                    hits = viewModel.getHits();
                }
                else {
                    hits = null;
                }
                if ((dirtyFlags & 0x1890L) != 0) {
                    // read viewModel.hits.size() > 0
                    haveHits = (hits != null ? hits.size() : 0) > 0;
                    if (haveHits) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                else {
                    haveHits = false;
                }
            }
            else {
                hits = null;
                haveHits = false;
            }
            // hitCount, queryText and loadMoreListener are read together only when a model exists.
            // Otherwise they become 0 and null. loadMoreListener is read as a field, not through a
            // getter.
            if ((dirtyFlags & 0x1830L) != 0 && viewModel != null) {
                hitCount = viewModel.getHitCount();
                viewModelQueryText = viewModel.getQueryText();
                viewModelLoadMoreListener = viewModel.loadMoreListener;
            }
            else {
                viewModelLoadMoreListener = null;
                hitCount = 0;
                viewModelQueryText = null;
            }
            shows = (dirtyFlags & 0x1210L) != 0 && viewModel != null ? viewModel.getShows() : null;
            if ((dirtyFlags & 0x1018L) != 0) {
                ObservableField<String> viewModelResultCount;
                if (viewModel != null) {
                    viewModelResultCount = viewModel.getResultCount();
                }
                else {
                    viewModelResultCount = null;
                }
                // Observes the count field in slot 3 so that a new count reformats the title text.
                updateRegistration(3, viewModelResultCount);
                String stringValueOfViewModelResultCount = viewModelResultCount != null ? viewModelResultCount.get() : null;
                // Inserts the count string into the search_found_related_results resource string,
                // using the title view's resources.
                formattedStringSearchFoundRelatedResultsStringValueOfViewModelResultCount = String.format(titleView.getResources().getString(R.string.search_found_related_results), stringValueOfViewModelResultCount);
            }
            else {
                formattedStringSearchFoundRelatedResultsStringValueOfViewModelResultCount = null;
            }
            viewModelIsLoadingMore = (dirtyFlags & 0x1050L) != 0 && viewModel != null ? viewModel.isLoadingMore() : false;
            if ((dirtyFlags & 0x1990L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmptyState
                    viewModelShowEmptyState = viewModel.isShowEmptyState();
                }
                else {
                    viewModelShowEmptyState = false;
                }
                // Records showEmptyState as 0x400000 when true and 0x200000 when false, but only
                // when the visibility mask 0x1890 is set.
                if ((dirtyFlags & 0x1890L) != 0) {
                    if (viewModelShowEmptyState) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1190L) != 0) {
                    // read !viewModel.showEmptyState
                    viewModelShowEmptyStateInverse = !viewModelShowEmptyState;
                    // 0x4000 means showEmptyState is false, and 0x2000 means it is true. The
                    // progress branch below runs only on 0x2000.
                    if (viewModelShowEmptyStateInverse) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                else {
                    viewModelShowEmptyStateInverse = false;
                }
            }
            else {
                viewModelShowEmptyState = false;
                viewModelShowEmptyStateInverse = false;
            }
        }
        else {
            viewModelIsFinishedLoadingInverse = false;
            viewModelIsLoadingMore = false;
            searchResult = null;
            formattedStringSearchFoundRelatedResultsStringValueOfViewModelResultCount = null;
            viewModelQueryText = null;
            hits = null;
            shows = null;
            viewModelShowEmptyState = false;
            viewModelLoadMoreListener = null;
            haveHits = false;
            hitCount = 0;
            viewModelShowEmptyStateInverse = false;
        }
        boolean viewModelShowProgress;
        // 0x112000 combines 0x2000 (empty state shown), 0x100000 (not finished loading) and
        // 0x10000 (has hits). These are the only cases where showProgress or a fresh
        // showEmptyState is needed.
        if ((dirtyFlags & 0x112000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.isShowProgress();
                }
                else {
                    viewModelShowProgress = false;
                }
                if (viewModelShowProgress) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            else {
                viewModelShowProgress = false;
            }
            // When loading is unfinished or there are hits, showEmptyState is read again from the
            // model rather than reused, because the flags for this pass may not have included its
            // bit.
            if ((dirtyFlags & 0x110000L) != 0) {
                if (viewModel != null) {
                    viewModelShowEmptyState = viewModel.isShowEmptyState();
                }
                if ((dirtyFlags & 0x1890L) != 0) {
                    if (viewModelShowEmptyState) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        else {
            viewModelShowProgress = false;
        }
        // flags taken before the progress branch below may add to them
        long hitsDirtyFlags = dirtyFlags & 0x1890L;
        // The title is visible only when there are hits and the empty state is shown. For example,
        // three hits with showEmptyState true gives visible, and no hits gives hidden.
        boolean titleViewVisible = (hitsDirtyFlags != 0 && haveHits) ? viewModelShowEmptyState : false;
        // The loading content shows only while loading is unfinished and the empty state is shown.
        boolean loadingContentVisible = ((dirtyFlags & 0x1490L) != 0 && viewModelIsFinishedLoadingInverse) ? viewModelShowEmptyState : false;
        // 0x40000 means showProgress was true, so showEmptyState is read again before computing
        // the header.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelShowEmptyState = viewModel.isShowEmptyState();
            }
            if (hitsDirtyFlags != 0) {
                if (viewModelShowEmptyState) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // With showEmptyState true, the header follows showProgress: true gives visible, false
        // gives hidden. With showEmptyState false, the inverse check below makes it visible. When
        // the header mask is clear, it is forced to false, but the header view is left untouched
        // in that case.
        boolean headerVisible = ((dirtyFlags & 0x2000L) != 0 && viewModelShowProgress) ? viewModelShowEmptyState : false;
        long headerDirtyFlags = dirtyFlags & 0x1190L;
        if (headerDirtyFlags != 0) {
            if (viewModelShowEmptyStateInverse) {
                headerVisible = true;
            }
        }
        else {
            headerVisible = false;
        }
        long listDirtyFlags = dirtyFlags & 0x1890L;
        // The suggestions list shows only with the empty state shown and at least one hit.
        // Otherwise it keeps its false default.
        if (listDirtyFlags != 0 && viewModelShowEmptyState) {
            suggestionsListVisible = haveHits;
        }
            // One-time setup on a full invalidation. It attaches the container click, puts the
            // error include into loading, and installs the text watcher that drives the inverse
            // listener.
            if ((dirtyFlags & 0x1000L) != 0) {
                this.container.setOnClickListener(mCallback1);
                this.mboundView9.setLoading(true);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0x1090L) != 0) {
                // Container visibility follows showEmptyState, converted by booleanToVisibility.
                this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelShowEmptyState));
            }
            if ((dirtyFlags & 0x1210L) != 0) {
                // Binds the shows list to the results list with the model. The last two arguments
                // are passed as null.
                SearchDefaultCollectionAdapterBinder.bindCollections(this.resultsList, shows, viewModel, null, null);
            }
            if ((dirtyFlags & 0x1010L) != 0) {
                this.includedBinding.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x1490L) != 0) {
                // Passes the loadingContentVisible value computed above to the loading include.
                this.mboundView8.setLoading(loadingContentVisible);
            }
            if ((dirtyFlags & 0x1016L) != 0) {
                // The error include receives the current ErrorViewModel, or null when there is no
                // model or no LiveData value.
                this.mboundView9.setViewModel(searchResult);
            }
            if (headerDirtyFlags != 0) {
                this.mboundView3.setVisibility(BooleanConversionAdapters.booleanToVisibility(headerVisible));
            }
            if ((dirtyFlags & 0x1030L) != 0) {
                TextViewBindingAdapter.setText(this.searchInput, viewModelQueryText);
            }
            if ((dirtyFlags & 0x1050L) != 0) {
                // Sets the input's focus from isLoadingMore, which is false when there is no
                // model.
                FocusUtilsKt.setFocus(this.searchInput, viewModelIsLoadingMore);
            }
            if (listDirtyFlags != 0) {
                this.titleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleViewVisible));
                this.suggestionsList.setVisibility(BooleanConversionAdapters.booleanToVisibility(suggestionsListVisible));
            }
            if ((dirtyFlags & 0x1018L) != 0) {
                TextBindingAdapters.setText(this.titleView, formattedStringSearchFoundRelatedResultsStringValueOfViewModelResultCount);
            }
            if ((dirtyFlags & 0x1830L) != 0) {
                // Gives the suggestions adapter the hits, hit count, model, load-more listener and
                // query text together, all read in the same pass.
                SearchAdapterBinder.bindResults(this.suggestionsList, hits, hitCount, viewModel, viewModelLoadMoreListener, viewModelQueryText);
            }
        // Runs the included bindings after this binding's own views, in the same pass.
        executeBindingsOn(includedBinding);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
    }
    /**
     * Ignores the index and the clicked view. The model is read once into a local and checked for
     * null, so a click with no model does nothing.
     */
    @Override
    public final void onItemClick(int index, android.view.View clickView) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel viewModel = searchViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onContainerClick();
        }
    }
}
