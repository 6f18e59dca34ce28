/*
 * Binds a SearchViewModel to a search results layout. The layout has a container whose visibility
 * depends on the hit list and on showEmptyState, and a text view that shows the formatted result
 * count. Setting the view model, or receiving one of its property notifications, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits, recomputes
 * only what they touch and writes the result to the two views.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;

import java.util.List;

/**
 * This is the representation of the component in xml.
 */
public class SearchResultsBinding extends SearchBinding2 {

    /**
     * Both are null because this layout has no included layouts and no views found by id alone, so
     * mapBindings fills the two-slot array with just the tagged container and text view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView resultsText;
    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x8. Bit 0x1 marks a new view model
     * or a full change notice, 0x2 hits, 0x4 showEmptyState and 0x8 invalidation; 0x10 and 0x20
     * are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public SearchResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
    }


    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // Slot 0 now observes the new view model, replacing any earlier one, so its notifications
        // arrive through case 0 of onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; 0x8 lies inside both masks that executeBindings tests
            // (0xf and 0x9), so this bit alone refreshes both views.
            dirtyFlags = 0x8L;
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
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not taken.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel viewModel, int fieldId) {
        // Each relevant property maps to its own bit, and true reports the change as affecting
        // this layout; any other property returns false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariables.hits) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BindingVariables.showEmptyState) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model observed in slot 0.
        super(bindingComponent, root, 1);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.resultsText = (android.widget.TextView) bindings[1];
        this.resultsText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write both views even before a view model is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelFormatResultCount = null;
        boolean containerVisible = false;
        boolean hasHits = false;

        if ((dirtyFlags & 0xfL) != 0) {
            List<AlgoliaHit> viewModelHits = null;
            if (viewModel != null) {
                viewModelHits = viewModel.getHits();
            }
            // A null view model or a null hit list counts as zero hits.
            hasHits = (viewModelHits != null ? viewModelHits.size() : 0) > 0;

            if ((dirtyFlags & 0xfL) != 0) {
                if (hasHits) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // The count text is recomputed only for a new view model or an invalidation (0x9), not
            // when only hits or showEmptyState change; with a null view model, String.format
            // receives a null count.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    viewModelFormatResultCount = viewModel.formatResultCount();
                }
                viewModelFormatResultCount = String.format(resultsText.getResources().getString(StringIds.search_found_related_results), viewModelFormatResultCount);
            }
        }
        // only read when there are hits
        boolean viewModelShowEmptyState = (dirtyFlags & 0x20L) != 0 && viewModel != null ? viewModel.isShowEmptyState() : false;
        // Example: three hits with showEmptyState true set 0x20, read true and pass true to
        // booleanToVisibility. An empty list sets 0x10, skips showEmptyState and passes false.
        if ((dirtyFlags & 0xfL) != 0 && hasHits) {
            containerVisible = viewModelShowEmptyState;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.container.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(containerVisible));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.cylara.commonui.adapters3.TextBindingAdapters.setText(this.resultsText, viewModelFormatResultCount);
        }
    }
}
