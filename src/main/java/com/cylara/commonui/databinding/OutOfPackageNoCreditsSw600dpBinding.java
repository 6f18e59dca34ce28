/*
 * Binds a no-credits screen, including an embedded toolbar layout, to an
 * OutOfPackageNoCreditsViewModel. Two logo images load from URLs in the view model's data, and an
 * action button's click calls goToTvProvider. The view model is registered as observed field 1, so
 * a whole-object change sets bit 0x2 and requests a rebind. The toolbar's own binding
 * (contentBinding) is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one. Clicks go through a single IndexedClickListener with id 1,
 * which calls back into onItemClick.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;

public class OutOfPackageNoCreditsSw600dpBinding extends OutOfPackageNoCreditsBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The toolbar layout included in the root (index 0) goes to slot 4, which the constructor
        // passes on as contentBinding.
        includedLayouts.setIncludes(0, 
            new String[] {"out_of_package_toolbar"},
            new int[] {4},
            new int[] {com.cylara.commonui.LayoutIds.out_of_package_toolbar});
        // These four ids fill slots 5 to 8; the other slots come from the layout.
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.contact_provider_container, 6);
        viewIdMap.put(R.id.subtitle, 7);
        viewIdMap.put(R.id.contact_provider_text, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OutOfPackageNoCreditsSw600dpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private OutOfPackageNoCreditsSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the toolbar binding and slot 1 the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , null
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.cylara.commonui.databinding.ToolbarBinding2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightIcon.setTag(null);
        this.actionButton.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; only that bit attaches the click listener in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // A full refresh also redraws the embedded toolbar.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the toolbar binding counts as pending for this binding too.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel ViewModel) {
        // Moves the observer in slot 1 to the new view model, so its change notifications reach
        // onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The embedded binding observes with the same lifecycle owner as this one.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onToolbarChanged(com.cylara.commonui.databinding.ToolbarBinding2 Toolbar, int fieldId) {
        // Only whole-object notifications (BR._all) set a dirty bit; returning false for other
        // fields requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each change to the handler for the slot its source was registered in.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.cylara.commonui.databinding.ToolbarBinding2) object, fieldId);
            case 1 :
                return onViewModelChanged((com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData viewModelData = null;
        java.lang.String viewModelDataProviderLogo = null;
        java.lang.String viewModelDataWhiteBrandLogo = null;
        com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel mViewModel = this.mViewModel;

        // 0x6 covers the view-model bit and the full-refresh bit; after setViewModel the flags are
        // 0x2, so the logos reload but the click listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mViewModel != null) {
                    // read viewModel.data
                    viewModelData = mViewModel.getData();
                }


                // A null view model or null data leaves both URLs null, and they are passed to
                // setImageUrl as null.
                if (viewModelData != null) {
                    // read viewModel.data.providerLogo
                    viewModelDataProviderLogo = viewModelData.getProviderLogo();
                    // read viewModel.data.whiteBrandLogo
                    viewModelDataWhiteBrandLogo = viewModelData.getWhiteBrandLogo();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The white-brand logo goes to the right icon and the provider logo to the logo image.
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.rightIcon, viewModelDataWhiteBrandLogo, null);
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.logoImage, viewModelDataProviderLogo, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        // Runs the toolbar binding's pending work after this binding's own.
        executeBindingsOn(contentBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel mViewModel = this.mViewModel;

        // The view model is read when the click happens, so a click while it is null does nothing.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            mViewModel.goToTvProvider();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentBinding
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
