/*
 * Binds an out-of-package layout to an OutOfPackageNbcAuthViewModel. The view model's data
 * supplies two logo URLs that are loaded into image views, and two buttons forward clicks back to
 * the view model. A view-model change marks dirty bits, and requestRebind schedules
 * executeBindings, which snapshots and clears the bits under a lock and updates only the views
 * whose masks match. The header binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

public class OutOfPackageBinding extends OutOfPackageNbcAuthBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The twelve binding slots work as follows. Slot 0 includes the toolbar layout, whose
        // binding lands in slot 5, and the ids below place views without binding expressions in
        // slots 6 to 11 so the constructor can cast them.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"out_of_package_toolbar"}, new int[]{5}, new int[]{LayoutIds.out_of_package_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(CommonUiViewIds.title, 6);
        viewIds.put(CommonUiViewIds.contact_provider_container, 7);
        viewIds.put(CommonUiViewIds.subtitle, 8);
        viewIds.put(CommonUiViewIds.or_text_view, 9);
        viewIds.put(CommonUiViewIds.continue_title, 10);
        viewIds.put(CommonUiViewIds.stars_icon, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener continueClickListener;
    @Nullable
    private final View.OnClickListener contactClickListener;
    // Bit 0: toolbar, bit 1: view model, bit 2: full rebind
    private long dirtyFlags = -1L;

    public OutOfPackageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    private OutOfPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots are reserved: slot 0 for the toolbar binding and slot 1 for the
        // view model, matching the cases in onFieldChange. The casts depend on slot numbers
        // agreeing with the static tables.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (AppCompatButton) bindings[4]
                , (TextView) bindings[10]
                , (AppCompatButton) bindings[3]
                , (TextView) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (OutOfPackageToolbarBinding) bindings[5]
        );
        this.logoImage.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.closeImage.setTag(null);
        setRootTag(root);
        // listeners
        continueClickListener = new IndexedClickListener(this, 1);
        // contactClickListener carries index 2, which onItemClick maps to onSignUpClicked.
        // continueClickListener's index 1 maps to onGoToProviderClicked.
        contactClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing replaces the initial -1. Because 0x4 is part of
                // both masks in executeBindings, a full pass refreshes both the logos and the
                // listeners.
                dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the header binding also counts, so callers get one answer for both
        // bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
                setViewModel((OutOfPackageNbcAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OutOfPackageNbcAuthViewModel viewModel) {
        // Registering slot 1 moves the property listener from any previous view model to the new
        // one, or drops it for null. Setting 0x2 then makes the next pass reload both logo URLs
        // without touching the click listeners.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; ids other than 0 and 1 report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((OutOfPackageToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((OutOfPackageNbcAuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(OutOfPackageToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object notification (_all) marks the bit. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OutOfPackageNbcAuthViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock the setters use, so a change arriving
        // mid-pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OutOfPackageData viewModelData = null;
        String viewModelDataProviderLogo = null;
        String viewModelDataWhiteBrandLogo = null;
        OutOfPackageNbcAuthViewModel viewModel = this.viewModel;

        // Mask 0x6 matches a view-model change (0x2) or a full rebind (0x4). Example: dirty 0x2
        // passes 0x6 but not 0x4, so only the logos reload. With a null view model or null data,
        // both URLs stay null and setImageUrl receives null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    viewModelDataProviderLogo = viewModelData.getProviderLogo();
                    viewModelDataWhiteBrandLogo = viewModelData.getWhiteBrandLogo();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.setImageUrl(this.logoImage, viewModelDataWhiteBrandLogo, null);
            ImageBindingAdapter.setImageUrl(this.closeImage, viewModelDataProviderLogo, null);
        }
        // The listener objects are final, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {
                this.primaryButton.setOnClickListener(contactClickListener);
                this.secondaryButton.setOnClickListener(continueClickListener);
        }
        // Runs the header binding's own pending updates after this binding's.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void onItemClick(int position, View eventObject) {
        // With no view model set, a click on either button does nothing.
        switch(position) {
            case 2: {
                OutOfPackageNbcAuthViewModel viewModel = this.viewModel;
                boolean onSignUpClicked = (viewModel != null);
                if (onSignUpClicked) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 1: {
                OutOfPackageNbcAuthViewModel viewModel = this.viewModel;
                boolean onGoToProviderClicked = (viewModel != null);
                if (onGoToProviderClicked) {
                    viewModel.onGoToProviderClicked();
                }
                break;
            }
        }
    }
}
