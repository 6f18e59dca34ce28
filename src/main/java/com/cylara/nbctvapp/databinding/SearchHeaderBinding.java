/*
 * Sets a search list header's text from a search view model. setSearchViewModel registers and
 * stores the model, marks bit 1 and requests a rebind. A property change with id 68 on the model
 * marks bit 2, and invalidateAll marks bit 4. executeBindings reads and clears these bits, asks
 * the model whether the empty state is shown, and picks one of two string resources for the
 * header.
 */
package com.cylara.nbctvapp.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SearchHeaderBinding extends ListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags;

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView headerText;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = null;
    }

    public SearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public void setSearchViewModel(@Nullable SearchViewModel value) {
        // Observed at local field 0, so the model's notifications reach onSearchViewModelChanged.
        updateRegistration(0, value);
        this.mSearchViewModel = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        String headerTextData = null;
        SearchViewModel searchModel = mSearchViewModel;
        boolean featured = false;

        boolean showEmptyState = false;

        // Any of bits 1, 2 and 4 causes the header text to be recomputed.
        long temp1 = flags & 0x7L;
        if (temp1 != 0) {
            boolean result = false;

            // A null model counts as not showing the empty state, so the featured-shows header is
            // chosen.
            showEmptyState = (searchModel != null ? searchModel.isShowEmptyState() : result);
            if ((temp1 & 0x7L) != 0) {
                if (showEmptyState) {
                    // Bits 8 and 16 record the branch taken in the local flags for this pass only.
                    // They are not written back to dirtyFlags.
                    flags |= 0x8L;
                }
                else {
                    flags |= 0x10L;
                }
            }

            // Featured shows are listed unless the empty state is shown
            featured = !showEmptyState;
            if (featured) {
                // Strings come from the header view's own resources, so they follow that view's
                // configuration. Example: after a property 68 notification with the empty state
                // shown, flags is 2, temp1 is 2, showEmptyState is true and featured is false, so
                // the recommended header is set.
                headerTextData = headerText.getResources().getString(R.string.search_default_list_header_featured_shows);
            }
            else {
                headerTextData = headerText.getResources().getString(R.string.search_default_list_header_recommended);
            }
        }

        if ((flags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(headerText, headerTextData);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 4, which forces the header to be recomputed on the next
            // pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSearchViewModelChanged((SearchViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (75 == variableId) {
            setSearchViewModel((SearchViewModel) value);
            return true;
        }else{
            return false;
        }

    }

    private SearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Overwritten by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        headerText = (TextView) bindings[1];
        headerText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    private boolean onSearchViewModelChanged(SearchViewModel searchViewModel, int localFieldId) {
        // Property id 0 (all properties changed) and id 68 each mark the header dirty on separate
        // bits. Any other id returns false and leaves the header unchanged.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 68) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

}
