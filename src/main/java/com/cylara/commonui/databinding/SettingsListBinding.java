package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.adapters2.SettingsBindingAdapter;
import com.cylara.commonui.components.ui.settings.SettingsViewModel;
import com.cylara.logic.model.ListItem;

import java.util.List;

/**
 * Binds a settings list: the view model's resetState() and the fragment are handed to
 * SettingsBindingAdapter for the recycler view.
 */
public class SettingsListBinding extends SettingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final FrameLayout container;
    /**
     * Flags: 0x1 is the view model, 0x2 the fragment, 0x4 a resetState change and 0x8 a full
     * rebind. Starting at -1 marks everything dirty.
     */
    private long dirtyFlags = -1;

    public SettingsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 2 bound slots: 0 is the root FrameLayout and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private SettingsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only 1 field is observed (the view model, registration id 0). null is passed for the
        // second view of the base class.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , null
        );
        this.recyclerView.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x8 falls inside the 0xf mask, so a full rebind reloads the list.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.fragment == variableId) {
            setFragment((Fragment) variable);
        } else if (BindingVariables.settingsViewModel == variableId) {
            setSettingsViewModel((com.cylara.commonui.components.ui.settings.SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.cylara.commonui.components.ui.settings.SettingsViewModel SettingsViewModel) {
        // Registering lets resetState notifications from the view model reach
        // onViewModelFieldChange.
        updateRegistration(0, SettingsViewModel);
        this.settingsViewModel = SettingsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.settingsViewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChange((com.cylara.commonui.components.ui.settings.SettingsViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelFieldChange(com.cylara.commonui.components.ui.settings.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.resetState) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Fragment fragment = null;
        SettingsViewModel settingsViewModel = null;
        List<ListItem> settingsViewModelResetState = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        fragment = this.fragment;
        settingsViewModel = this.settingsViewModel;

        // Any dirty bit reloads the list; a null view model passes a null list to the adapter.
        if ((dirtyFlags & 0xfL) != 0) {
            if (settingsViewModel != null) {
                settingsViewModelResetState = settingsViewModel.resetState();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            SettingsBindingAdapter.bindSettingsData(this.recyclerView, settingsViewModelResetState, fragment);
        }
    }
}
