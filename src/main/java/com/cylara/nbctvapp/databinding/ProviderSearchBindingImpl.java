/*
 * Drives the provider search screen from a ProviderSearchViewModel and a TextWatcher. The view
 * model is the single observed local field. Its property callbacks and the two setters set bits in
 * mDirtyFlags and request a rebind, and executeBindings uses masks to refresh only the affected
 * views. The screen switches between two modes. The preferred-provider mode shows the header and
 * back button. The all-providers mode shows the results text, divider and search input, and its
 * header reads either an all-providers label or a formatted result count.
 */
package com.cylara.nbctvapp.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.nbctvapp.bindingadapters.TextWatcherBindings;
import com.cylara.nbctvapp.provider.search.ProviderSearchViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ProviderSearchBindingImpl extends ProviderSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids get slots above the bound views, which take slots 0 to 5 with the root frame
        // at 0, so mapBindings fills 11 entries. Slot 6, the view with id keyboard_container, is
        // passed on as divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyboard_container, 6);
        sViewsWithIds.put(R.id.mvpd_auth_header, 7);
        sViewsWithIds.put(R.id.back_image, 8);
        sViewsWithIds.put(R.id.to_go_back_text, 9);
        sViewsWithIds.put(R.id.providers_rv, 10);
    }
    /**
     * Bits: 0x1 means the view model was replaced or fully changed, 0x2 means the watcher was set,
     * 0x4, 0x8 and 0x10 mean properties 127, 365 and 375 changed, and 0x20 means full
     * invalidation. During a bind, 0x40 marks that no filtered list exists and 0x80 marks that one
     * does.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final BrowseFrameLayout rootFrame;
    @NonNull
    private final ConstraintLayout containerLayout;

    public ProviderSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProviderSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (TextView) bindings[7]
                , (VerticalGridView) bindings[10]
                , (EditText) bindings[2]
                , (TextView) bindings[9]
                , (Button) bindings[5]
        );
        this.resultsText.setTag(null);
        this.providerHeader.setTag(null);
        this.rootFrame = (BrowseFrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.searchInput.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies in every mask executeBindings tests (0x39, 0x25 and 0x22), so all texts,
            // visibilities and the watcher get applied.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 385 and 75 are the ids the two setters announce; any other id returns false.
        if (385 == variableId) {
            setSearchWatcher((TextWatcher) variable);
        }
        else if (75 == variableId) {
            setViewModel((ProviderSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProviderStateChanged((ProviderSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onProviderStateChanged(ProviderSearchViewModel ProviderState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each property id maps to its own bit so that only dependent views refresh. For
            // example, 127 sets 0x4, which only the visibility mask 0x25 contains.
            case 127: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 365: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 375: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProviderSearchViewModel ProviderState) {
        // Re-registers local field 0 on the new view model so its property changes reach
        // onProviderStateChanged.
        updateRegistration(0, ProviderState);
        this.mProviderState = ProviderState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setSearchWatcher(@Nullable TextWatcher SearchWatcher) {
        this.mSearchWatcher = SearchWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(385);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher searchWatcher = mSearchWatcher;
        ProviderSearchViewModel providerState = mProviderState;
        String unchangedHeaderText = null;
        int hasFilteredProviders;
        boolean showPreferredProvider;
        boolean showAllProvider;

        // 0x3d covers every bit that involves the view model, so a watcher-only change (0x2) skips
        // all view model reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                // Only whether the filtered list exists matters here, not its size; a null view
                // model counts as having no list.
                if ((providerState != null ? providerState.getFilteredProviders() : null) != null) {
                    hasFilteredProviders = 1;
                } else {
                    hasFilteredProviders = 0;
                }
                if((dirtyFlags & 0x39L) != 0) {
                    if(hasFilteredProviders != 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            } else {
                hasFilteredProviders = 0;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (providerState != null) {
                    showPreferredProvider = providerState.isPreferredProvider();
                } else {
                    showPreferredProvider = false;
                }
                showAllProvider = !showPreferredProvider;
            } else {
                showPreferredProvider = false;
                showAllProvider = false;
            }
        } else {
            hasFilteredProviders = 0;
            showPreferredProvider = false;
            showAllProvider = false;
        }

        String resultsFoundText;
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: with a filtered list and a filtered count of 3, the results_found string is
            // formatted with 3 as its argument.
            int filteredCount = providerState != null ? providerState.getFilteredCount() : 0;
            resultsFoundText = String.format(resultsText.getResources().getString(R.string.results_found), Integer.valueOf(filteredCount));
        } else {
            resultsFoundText = null;
        }

        // Shows the result count when a filtered list exists, otherwise the "all providers" label
        String headerText = (dirtyFlags & 0x39L) != 0
                ? hasFilteredProviders == 0 ? resultsText.getResources().getString(R.string.all_providers) : resultsFoundText
                : unchangedHeaderText;
        // The fallback value is always null, but it never reaches setText, because this guard uses
        // the same 0x39 mask.
        if ((dirtyFlags & 0x39L) != 0) {
            TextViewBindingAdapter.setText(this.resultsText, headerText);
        }
        // Preferred mode binds true to the header and back button and false to the results text,
        // divider and search input; all-providers mode does the reverse.
        if ((dirtyFlags & 0x25L) != 0) {
            this.resultsText.setVisibility(BooleanConversionAdapters.booleanToVisibility(showAllProvider));
            this.providerHeader.setVisibility(BooleanConversionAdapters.booleanToVisibility(showPreferredProvider));
            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(showAllProvider));
            this.searchInput.setVisibility(BooleanConversionAdapters.booleanToVisibility(showAllProvider));
            this.backButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(showPreferredProvider));
        }
        // 0x22 is the watcher bit or full invalidation, so view model changes leave the text
        // listener untouched.
        if ((dirtyFlags & 0x22L) != 0) {
            TextWatcherBindings.setTextChangedListener(this.searchInput, searchWatcher);
        }
    }
}
