/*
 * Binds a leanback frame layout with two logo images and a button to one view model. The view
 * model is the only variable (id 75) and the only observed field (local slot 0). Setting it, or
 * the view model reporting a whole-object change, marks bit 0x1, while invalidateAll marks bit
 * 0x2. Each pass reads the view model's data once and loads the white brand logo into primaryImage
 * and the provider logo into secondaryImage. A full pass also wires the button's click listener
 * and focus, and a click on the button reaches onItemClick.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.nbcu.tve.oxygentv.androidtv.R;

public class NetworkNotIncludedActivityBinding extends NetworkNotIncludedBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id and have no expressions bound to them; each number is that
        // view's slot in the array mapBindings fills, after slots 0 to 3 for the bound views.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.contact_provider_message, 5);
    }
    // views
    @NonNull
    private final androidx.leanback.widget.BrowseFrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Scans the inflated layout into a six-slot array, which the private constructor splits
     * between the superclass fields and this class's own views.
     */
    public NetworkNotIncludedActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NetworkNotIncludedActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single view model slot
        // registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.leanback.widget.BrowseFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        // Invalidating last schedules the first full pass, which is the pass that attaches the
        // click listener created just above.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass marks
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataProviderLogo = null;
        com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData viewModelData = null;
        java.lang.String viewModelDataWhiteBrandLogo = null;
        com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel viewModel = this.viewModel;

        // Mask 0x3 means a new view model (0x1) or a full pass (0x2). A null view model or null
        // data leaves both logo URLs null, and that null is still handed to the image adapter
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    // read viewModel.data.providerLogo
                    viewModelDataProviderLogo = viewModelData.getProviderLogo();
                    // read viewModel.data.whiteBrandLogo
                    viewModelDataWhiteBrandLogo = viewModelData.getWhiteBrandLogo();
                }
        }
        // The listener and focus depend on no variable, so they are set only on a full pass; after
        // setViewModel alone the flags are 0x1, 0x1 & 0x2 is zero, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            com.cylara.nbctvapp.bindingadapters.ToggleButtonBindings.setOutOfPackageToggleButtonFocus(this.mboundView3, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.primaryImage, viewModelDataWhiteBrandLogo, null);
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.secondaryImage, viewModelDataProviderLogo, null);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-pass bit already falls inside every
                // mask that the view model bit does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell this layout has no such variable.
        if (75 == variableId) {
            setViewModel((com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel ViewModel) {
        // Registers the new view model as observed field 0, dropping the listener on the old one,
        // so its change notices arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel ViewModel, int fieldId) {
        // fieldId 0 is a change of the whole object; property-specific notices return false and
        // schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so whichever one is current gets resetState; with
        // none set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.resetState();
        }
    }
}
