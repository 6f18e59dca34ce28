/*
 * Binds a screen with two logo images and a button to a view model. The left and right images get
 * URLs from the view model's data, and the button gets a click callback and focus setup. Setters
 * and change callbacks record what changed as bits in mDirtyFlags and request a rebind: bit 1
 * means the view model changed, bit 2 means a full invalidation. executeBindings later reads and
 * clears those bits under the lock and applies only the updates they cover. A button click reaches
 * onItemClick, which resets the view model's state.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import com.nbcu.tve.oxygentv.androidtv.R;

import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.bindingadapters.ToggleButtonBindings;

public class OutOfPackageNoCreditsBinding extends NoCreditsBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bound expressions here; slots 4 and 5 in the mapped bindings
        // array let the constructor hand them to the superclass.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.contact_provider_message, 5);
    }

    @NonNull
    private final BrowseFrameLayout rootLayout;
    @NonNull
    private final Button button;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 2, so
     * the first executeBindings wires the button.
     */
    private long mDirtyFlags = -1L;

    public OutOfPackageNoCreditsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a 6-slot array, found by tag or by the id
        // table above; the private constructor picks them out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public void setViewModel(@Nullable OutOfPackageNoCreditsViewModel viewModel) {
        // Registering as local field 0 routes the view model's change notifications into
        // onFieldChange with localFieldId 0; registering a new object replaces the previous one in
        // that slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 75 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String providerLogo = null;
        String whiteBrandLogo = null;
        // The bits are copied and cleared under the lock, so a change made while binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OutOfPackageNoCreditsViewModel viewModel = this.viewModel;
        // Mask 3 covers bits 1 and 2; with a null view model or null data, both URLs stay null and
        // are passed on as null.
        if ((dirtyFlags & 3L) != 0L) {
            OutOfPackageData data_Data = null;
            {
                if (viewModel != null) {
                    data_Data = viewModel.getData();
                }
                if (data_Data != null) {
                    providerLogo = data_Data.getProviderLogo();
                    whiteBrandLogo = data_Data.getWhiteBrandLogo();
                }
            }
        }
        // Only bit 2 rewires the button, because neither the listener nor the focus setting
        // depends on the view model.
        if ((dirtyFlags & 2L) != 0L) {
            this.button.setOnClickListener(this.clickCallback);
            ToggleButtonBindings.setOutOfPackageToggleButtonFocus(this.button, true);
        }
        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.leftImage, whiteBrandLogo, null);
            ImageBindingAdapter.setImageUrl(this.rightImage, providerLogo, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((OutOfPackageNoCreditsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((OutOfPackageNoCreditsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private OutOfPackageNoCreditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 4 are the id-only views from the static table, slots 1 and 2 are the images
        // bound in executeBindings, and slot 3 is the button; the 1 is the count of observed local
        // fields, matching setViewModel's single registration slot.
        super(bindingComponent, root, 1, (TextView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (BrowseFrameLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once the views are stored.
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        // The callback forwards clicks to onItemClick with id 1; it is created before
        // invalidateAll so that executeBindings can attach it.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onViewModelChange(OutOfPackageNoCreditsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole view model changed; any other id returns false, so no
            // rebind is scheduled for it.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        boolean viewModelNotNull2 = true;
        OutOfPackageNoCreditsViewModel viewModel3 = this.viewModel;
        {
            // The conditional yields Boolean true or null, so the comparison is true exactly when
            // a view model is set; with none, the click does nothing.
            viewModelNotNull2 = (viewModel3 != null ? true : null) != null;
        }
        if (viewModelNotNull2) {
            viewModel3.resetState();
        }
    }
}
