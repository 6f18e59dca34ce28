/*
 * Binds a SettingsAboutViewModel to a layout made of a BrowseFrameLayout root and one
 * NBCRecyclerView by handing the whole view model to
 * SettingsAboutBindingAdapter.bindSettingsAbout. Two dirty bits drive it: 0x1 is set when the view
 * model is replaced or reports field id 0, and 0x2 is set by invalidateAll. executeBindings clears
 * both bits and rebinds the list if either was set.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.nbctvapp.binding.SettingsAboutBindingAdapter;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;

public class SettingsAboutBinding2 extends SettingsAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // one bit per binding expression that has to be re-evaluated
    private long mDirtyFlags = -1L;

    public SettingsAboutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private SettingsAboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observer slots, used only for the view model.
        super(bindingComponent, root, 1, (BrowseFrameLayout) bindings[0], (NBCRecyclerView) bindings[1]);

        this.browseLayout.setTag(null);
        this.settingsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 leaves only the invalidate bit set, which the 0x3 mask in
            // executeBindings covers.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((SettingsAboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingsAboutViewModel ViewModel) {
        // Moves observer slot 0 onto the new view model so its changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SettingsAboutViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(SettingsAboutViewModel ViewModel, int fieldId) {
        // Only field id 0 triggers a rebind; any other property id returns false and the list is
        // not rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsAboutViewModel viewModel = this.viewModel;
        // viewModel may still be null here, for example on the pass queued by the constructor's
        // invalidateAll, and it is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            {
                SettingsAboutBindingAdapter.bindSettingsAbout(this.settingsList, viewModel);
            }
        }
    }
}
