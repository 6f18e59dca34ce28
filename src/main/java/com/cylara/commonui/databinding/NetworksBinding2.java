/*
 * Binds a networks screen: a RecyclerView is filled from the view model's networks LiveData
 * together with its brand click relay, and an included error binding is fed from the view model's
 * selected-error LiveData. Four observed fields each set their own dirty bit through
 * onFieldChange: two LiveData, the selected ErrorViewModel and the view model. executeBindings
 * reads those bits, re-fetches only the branch they concern and re-registers the LiveData on each
 * pass. The included error binding shares this binding's lifecycle owner, invalidation and pending
 * state.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.networks.binding.NetworkBinding;
import com.cylara.commonui.components.ui.networks.viewmodel.NetworksViewModel;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Section;

import java.util.List;

public class NetworksBinding2 extends NetworksBinding {

    @NonNull
    private final FrameLayout rootFrame;
    @Nullable
    private final ToggleBaseBinding errorDataBinding;
    @NonNull
    private final RecyclerView recyclerView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"bff_error_data_view"}, new int[]{2},
                new int[]{LayoutIds.bff_error_data_view});
        VIEW_IDS = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 16 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public NetworksBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These local field ids match the registration calls: 0 and 3 are LiveData, 1 is
                // the current ErrorViewModel and 2 is the view model.
                return onSelectedLiveDataChanged((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 1:
                return onSelectedItemChanged((ErrorViewModel) object, fieldId);
            case 2:
                return onViewModelChanged((NetworksViewModel) object, fieldId);
            case 3:
                return onNetworksListChanged((MutableLiveData<List<Section>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Observed LiveData needs a lifecycle owner, so the error child is given the same owner as
        // this binding.
        this.errorDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        this.errorDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.errorDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((NetworksViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(@Nullable NetworksViewModel viewModel) {
        // Field 2 observes the view model object itself; its LiveData properties get their own
        // fields during executeBindings.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NetworksViewModel viewModel = this.viewModel;
        ErrorViewModel selectedError = null;
        ItemEventRelay<BrandTileItem> brandClickRelay;
        List<Section> networks;
        // bits 0-1: selected error, bit 2: view model, bit 3: networks list, bit 4: full rebind
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x1c covers the view model, the networks list and a full rebind. For example, when
            // the networks LiveData emits, only bit 8 is set, which reloads the list without
            // touching the error branch (0x17).
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<List<Section>> networksList;
                if (viewModel != null) {
                    brandClickRelay = viewModel.getBrandClickRelay();
                    networksList = viewModel.getNetworksList();
                } else {
                    brandClickRelay = null;
                    networksList = null;
                }
                // Re-registered on every pass, so a new view model's LiveData replaces the old one
                // as field 3, and passing null clears that field.
                updateLiveDataRegistration(3, networksList);
                // getValue may be null before the LiveData holds a value, and that null list is
                // passed on to setNetworks.
                networks = networksList != null ? networksList.getValue() : null;
            } else {
                brandClickRelay = null;
                networks = null;
            }
            if ((dirtyFlags & 0x17L) != 0L) {
                LiveData<ErrorViewModel> selectedErrorData;
                if (viewModel != null) {
                    selectedErrorData = viewModel.getSelectedError();
                } else {
                    selectedErrorData = null;
                }
                updateLiveDataRegistration(0, selectedErrorData);
                if (selectedErrorData != null) {
                    selectedError = selectedErrorData.getValue();
                }
                // The selected ErrorViewModel is observed too, as field 1. A whole-object change
                // on it sets bit 2 and refreshes the error binding without any new LiveData value.
                updateRegistration(1, selectedError);
            }
        } else {
            brandClickRelay = null;
            networks = null;
        }
        if ((dirtyFlags & 0x17L) != 0L) {
            // The error binding is given null when there is no view model or no selected error.
            this.errorDataBinding.setViewModel(selectedError);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // The list and its click relay are always passed together; both are null when the view
            // model is null.
            NetworkBinding.setNetworks(this.recyclerView, networks, brandClickRelay);
        }
        // Runs the error child's pending bindings in this same pass, after the child has received
        // its new view model.
        executeBindingsOn(this.errorDataBinding);
    }

    private NetworksBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 matches the four observed fields handled in onFieldChange.
        super(bindingComponent, root, 4);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.errorDataBinding = (ToggleBaseBinding) bindings[2];
        setContainedBinding(this.errorDataBinding);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each of the four handlers sets its bit only for a whole-object change; any other property id
     * returns false and schedules nothing.
     */
    private boolean onSelectedLiveDataChanged(MutableLiveData<ErrorViewModel> selectedErrorData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onSelectedItemChanged(ErrorViewModel selectedError, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(NetworksViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onNetworksListChanged(MutableLiveData<List<Section>> networksList, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }
}
