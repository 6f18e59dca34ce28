/*
 * Binds a NetworkNotIncludedViewModel to a ConstraintLayout. Two image views load logo URLs from
 * the view model's data, and three clickable views forward taps to the view model. setViewModel
 * observes the new view model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; either one
 * requests a rebind. executeBindings then reads the logos when either bit is set, but attaches
 * click listeners only on 0x2. Taps reach onItemClick through IndexedClickListener with source ids
 * 1 to 3.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;

public class NetworkNotIncludedBindingImpl extends NetworkNotIncludedBindingBase implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    /**
     * No included layouts. The two views that have ids but no bindings go into slots 6 and 7 of
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Image view in slot 1, held only here. Taps on it arrive as source id 1 and call resetState.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback13;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.R.id.title, 6);
        sViewsWithIds.put(com.cylara.commonui.R.id.contact_provider_message, 7);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public NetworkNotIncludedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array: tagged views go to their
        // tag index, and id-only views go to the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NetworkNotIncludedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, because only the view model is observed, as local id 0. The
        // base receives the views from slots 7, 4, 2, 5, 3 and 6, in that order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.primaryButton.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondaryIcon.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback12 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Together with the id 1 listener above, these give primaryButton id 2 and secondaryButton
        // id 3. The ids are the sourceId values that onItemClick switches on.
        mCallback13 = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        mCallback14 = new com.cylara.commonui.listeners.IndexedClickListener(this, 3);
        // Called last so the first executeBindings sees bit 0x2 and attaches the listeners as well
        // as the logos.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: every 0x3 test below also matches 0x2, so a pending 0x1
            // is covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel ViewModel) {
        // Points local field 0 at the new view model, so its change events come back through
        // onFieldChange with id 0. Passing null just stops the observation.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 re-reads the logos only. The listeners are bound under 0x2 and are not
            // touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0, the view model, is the only observed field.
                return onChangeViewModel((com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel ViewModel, int fieldId) {
        // Only a whole-object change rebinds. Events for a single property return false and are
        // ignored.
        if (fieldId == BR._all) {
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
            // Snapshot and clear under the lock. A change that lands while binding sets new bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataWhiteBrandLogo = null;
        java.lang.String viewModelDataProviderLogo = null;
        com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData viewModelData = null;
        com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel viewModel = this.viewModel;

        // If the view model or its data is null, both logo URLs stay null and are still passed to
        // setImageUrl below.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.getData()
                viewModelData = viewModel.getData();
            }


            if (viewModelData != null) {
                // read viewModel.getData().getProviderLogo()
                viewModelDataProviderLogo = viewModelData.getProviderLogo();
                // read viewModel.getData().getWhiteBrandLogo()
                viewModelDataWhiteBrandLogo = viewModelData.getWhiteBrandLogo();
            }
        }
        // The callback fields are final and never change, so they only need attaching on a full
        // refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mCallback13);
            this.mboundView1.setOnClickListener(mCallback12);
            this.secondaryButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The white brand logo goes to primaryIcon and the provider logo to secondaryIcon,
            // each with a null third argument.
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.primaryIcon, viewModelDataWhiteBrandLogo, null);
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.secondaryIcon, viewModelDataProviderLogo, null);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel viewModel = this.viewModel;
        // A null view model makes every tap a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);


        // For example, a tap on primaryButton reaches its listener with id 2 and calls
        // openOutOfPackage. Ids 1 and 3, from mboundView1 and secondaryButton, both call
        // resetState.
        switch (sourceId) {
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.resetState()
                    viewModel.resetState();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.openOutOfPackage()
                    viewModel.openOutOfPackage();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.resetState()
                    viewModel.resetState();
                }
                break;
            }
        }
    }

}
