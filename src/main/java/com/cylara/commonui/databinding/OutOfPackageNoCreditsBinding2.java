/*
 * Concrete binding for the out-of-package no-credits screen: it maps nine view slots from the
 * inflated layout, including an included toolbar binding, and pushes view-model data into them.
 * setViewModel registers the view model for change callbacks, marks it dirty and requests a
 * rebind; executeBindings then reads the view model's OutOfPackageData and loads the provider and
 * white-brand logo URLs into two image views. A bitmask in mDirtyFlags, guarded by synchronizing
 * on the binding, records what changed between passes. The action button's click goes through an
 * IndexedClickListener back to onItemClick, which forwards to the view model.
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
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;

public class OutOfPackageNoCreditsBinding2 extends OutOfPackageNoCreditsBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 to 3 are bound views, 4 is the included toolbar and 5 to 8
        // are views reached only by id. The setIncludes call records that the layout at slot 0
        // embeds the toolbar layout and stores its binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"out_of_package_toolbar"},
            new int[] {4},
            new int[] {LayoutIds.out_of_package_toolbar});
        // Maps view ids to their slots so mapBindings can place views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.title, 5);
        sViewsWithIds.put(CommonUiViewIds.contact_provider_container, 6);
        sViewsWithIds.put(CommonUiViewIds.subtitle, 7);
        sViewsWithIds.put(CommonUiViewIds.contact_provider_text, 8);
    }
    
    /**
     * Single click listener created once in the constructor and attached to the action button on
     * full invalidation.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Bit flags: 0x1 toolbar changed, 0x2 view model changed, 0x4 full invalidation. It starts at
     * -1 (all bits set), but the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     *
     * @param root The root view of your layout file.
    */
    public OutOfPackageNoCreditsBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the root view and fills the nine-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public void setViewModel(@Nullable OutOfPackageNoCreditsViewModel viewModel) {
        // Registers the view model as local field 1, so its change notifications arrive in
        // onFieldChange under case 1.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting 0x2 is what makes the next executeBindings reload the logos; requestRebind
            // then schedules that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during this pass sets fresh
        // bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutOfPackageNoCreditsViewModel viewModel = this.mViewModel;
        java.lang.String viewModelDataWhiteBrandLogo = null;
        java.lang.String viewModelDataProviderLogo = null;
        OutOfPackageData viewModelData = null;

        // 0x6 covers a new view model (0x2) or a full invalidation (0x4). A null view model or
        // null data leaves both URLs null, and those nulls are still passed to the image adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getData();
            }
            if (viewModelData != null) {
                viewModelDataWhiteBrandLogo = viewModelData.getWhiteBrandLogo();
                viewModelDataProviderLogo = viewModelData.getProviderLogo();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.leftIcon, viewModelDataProviderLogo, null);
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.logoImage, viewModelDataWhiteBrandLogo, null);
        }
        // The listener object never changes, so it is attached only on full invalidation, which
        // the constructor always performs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
        // Runs the included binding's pending work in the same pass, so the toolbar stays in step
        // with this layout.
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending for this binding too.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, because 0x4 alone already
                // passes every check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots: 0 for the toolbar binding and 1 for the
        // view model. Returning true tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ToolbarBinding2) object, fieldId);
            case 1 :
                return onChangeViewModel((OutOfPackageNoCreditsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ToolbarBinding2 Header, int fieldId) {
        // Only whole-object notifications (_all) mark the binding dirty; notifications for single
        // properties return false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // No step in executeBindings tests 0x1, so this bit only keeps the binding
                    // reported as pending until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OutOfPackageNoCreditsViewModel ViewModel, int fieldId) {
        // As with the toolbar, only _all notifications count; they set 0x2 so the next pass
        // reloads the logos.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding runs under the same lifecycle as this
        // one.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // value was not applied.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OutOfPackageNoCreditsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private OutOfPackageNoCreditsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (TextView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ToolbarBinding2) bindings[4]
            );
        // Clears the layout tags on the mapped bound views; views reached only by id (slots 5 to
        // 8) are not touched.
        this.leftIcon.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, android.view.View callbackArg) {
        // viewModel
        OutOfPackageNoCreditsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The index argument is not read, and when no view model is set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goToTvProvider();
        }
    }
}
