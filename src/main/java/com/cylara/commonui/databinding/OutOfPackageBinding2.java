/*
 * Binds an out-of-package screen to its view model: the view model's data supplies two logo URLs,
 * and two buttons send clicks back into the view model. Setters and change callbacks only set bits
 * in dirtyFlags under the lock and ask for a rebind. executeBindings later takes those bits,
 * clears them and updates just the views each bit covers. The included toolbar binding is kept in
 * step: invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 * Clicks reach onItemClick through IndexedClickListener, and the index picks the view model
 * method.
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
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;

public class OutOfPackageBinding2 extends OutOfPackageNbcAuthBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener contactClickListener;
    @Nullable
    private final View.OnClickListener retryClickListener;
    /**
     * Bit 0x1 marks the included toolbar, 0x2 the view model and 0x4 a full refresh. Starting at
     * -1 sets every bit, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    public OutOfPackageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array. Slot 0 is the root, slot 5 the included toolbar and
        // slots 6 to 11 come from the id table below. The private constructor casts these slots
        // into views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sparseViewIds));
    }

    public void setViewModel(@Nullable OutOfPackageNbcAuthViewModel viewModel) {
        // Registration slot 1 observes the view model, so its property changes arrive in
        // onFieldChange as localFieldId 1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change made during this
            // pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OutOfPackageNbcAuthViewModel viewModel = this.viewModel;
        OutOfPackageData viewModelData = null;
        String viewModelDataProviderLogo = null;
        String viewModelDataWhiteBrandLogo = null;

        // Mask 0x6 is the view model bit or the full-refresh bit, so a toolbar-only change (0x1)
        // skips the logo reads. A null view model or null data leaves both URLs null, and the
        // adapter is then called with null.
        if ((dirtyFlags & 0x6L) != 0) {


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
        if ((dirtyFlags & 0x6L) != 0) {

            // logoImage takes the white-brand logo and closeImage takes the provider logo.
            ImageBindingAdapter.setImageUrl(this.logoImage, viewModelDataWhiteBrandLogo, null);
            ImageBindingAdapter.setImageUrl(this.closeImage, viewModelDataProviderLogo, null);
        }
        // Only a full refresh (0x4) attaches the listeners. They never need rebinding, because
        // each click reads the current viewModel field.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(contactClickListener);
            this.secondaryButton.setOnClickListener(retryClickListener);
        }
        // Runs the included toolbar's pending bindings after this layout's own.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar counts as well, so a caller waiting for pending work also waits for
        // the toolbar.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the full-refresh bit, which covers both logos and both
            // listeners, then invalidates the toolbar too.
            dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included toolbar and slot 1 the view model, matching the
                // registration count of 2 passed to the parent.
                return onIncludeChanged((ToolbarBinding2) object, fieldId);
            case 1 :
                return onViewModelChanged((OutOfPackageNbcAuthViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OutOfPackageNbcAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private OutOfPackageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (ToolbarBinding2) bindings[5]
            );
        this.logoImage.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.closeImage.setTag(null);
        setRootTag(root);
        // In onItemClick, index 2 calls onSignUpClicked and index 1 calls onGoToProviderClicked.
        // The primary button gets index 2 and the secondary button index 1.
        contactClickListener = new IndexedClickListener(this, 2);
        retryClickListener = new IndexedClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first bind.
        invalidateAll();
    }
    private boolean onIncludeChanged(ToolbarBinding2 Toolbar, int fieldId) {
        // Only a notification for all properties marks the toolbar dirty. Any other field id
        // returns false.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(OutOfPackageNbcAuthViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemClick(int position, View view) {
        final OutOfPackageNbcAuthViewModel viewModel = this.viewModel;
        // An index other than 1 or 2 does nothing, and so does a click while viewModel is null.
        switch(position) {
            case 1: {
                // callback for click
                if((viewModel) != (null)) {
                    viewModel.onGoToProviderClicked();
                }
                break;
            }
            case 2: {
                // callback for click
                if((viewModel) != (null)) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
    static {
        // Root slot 0 includes the out_of_package_toolbar layout at binding slot 5. The id table
        // maps views found by id to slots 6 through 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, 
            new String[] {"out_of_package_toolbar"},
            new int[] {5},
            new int[] {LayoutIds.out_of_package_toolbar});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(CommonUiViewIds.title, 6);
        sparseViewIds.put(CommonUiViewIds.contact_provider_container, 7);
        sparseViewIds.put(CommonUiViewIds.subtitle, 8);
        sparseViewIds.put(CommonUiViewIds.or_text_view, 9);
        sparseViewIds.put(CommonUiViewIds.continue_title, 10);
        sparseViewIds.put(CommonUiViewIds.stars_icon, 11);
    }
}
