/*
 * Concrete data binding that shows a result-count heading for search. setViewModel observes a
 * SearchViewModel and stores it; a change to the whole model or to its field 156 marks a dirty
 * bit, and executeBindings reads the hit list, formats its size into the
 * search_found_related_results string and sets the result as HTML text on the title view. Bit 0x4
 * is the invalidate-all bit, so the first pass formats a count even before a model is set.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class SearchResultsBinding2 extends AbstractSearchViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView titleView;
    private long dirtyFlags = -1;

    public SearchResultsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id map: slot 0 is the root ConstraintLayout and slot 1 the title
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private SearchResultsBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One observed local field, slot 0, which setViewModel fills through updateRegistration.
        super(bindingComponent, root, 1
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Moves the observation from any previous model to this one, so property changes from a
        // replaced model stop reaching onFieldChange; passing null drops the observation.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // Field id 0 means every property of the model changed, so the whole-model bit is set; ids
        // other than 0 and 156 return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel ViewModel = this.viewModel;
        List<AlgoliaHit> viewModelHits = null;
        java.lang.String viewModelHitsTitleViewAndroidStringSearchFoundRelatedResultsSized = null;
        int viewModelHitsSize = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.hits
                    viewModelHits = ViewModel.getHits();
                }

            // A null model or a null hit list counts as zero results, so the heading is still
            // formatted, with 0.
            viewModelHitsSize = viewModelHits != null ? viewModelHits.size() : 0;

                // read @string/search_found_related_results, hits.size()
                viewModelHitsTitleViewAndroidStringSearchFoundRelatedResultsSized = String.format(titleView.getResources().getString(R.string.search_found_related_results), viewModelHitsSize);
        }
        // Any of the three bits triggers the text update, so a model swap, a change to field 156
        // or invalidateAll each rewrite the heading.
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapters.setFormattedHtml(this.titleView,viewModelHitsTitleViewAndroidStringSearchFoundRelatedResultsSized);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hits
        flag 2 (0x4L): null
    flag mapping end*/
}
