/*
 * Binds a series tile and an end-card view model onto a constraint layout holding two images and a
 * title. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. The tile feeds the images, the content description and the title. The root's visibility
 * comes from asking the view model whether the tile is a series tile, so it depends on both
 * inputs. The view model is also observed, and its whole-object change notifications mark it dirty
 * again.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

public class BrandLogoBinding2 extends ItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: detailViewModel, 0x2: itemData, 0x4: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and returns the captured views as an array: index 0 is the
     * root layout, and indexes 1 to 3 are the image, logo and title views handed to the
     * superclass.
     */
    public BrandLogoBinding2(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private BrandLogoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.logoView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings pass fills every
        // view.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x4 rather than ORing it in. Both masks in executeBindings
     * (0x7 and 0x6) include 0x4, so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setDetailViewModel; any other id reports
        // no change.
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChange((VideoEndCardViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelFieldChange(VideoEndCardViewModel viewModel, int fieldId) {
        // Only a whole-object notification counts; a change to a single bindable property returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemData(@Nullable com.cylara.data.model.api.bff.SeriesTile itemData) {
        this.itemData = itemData;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    public void setDetailViewModel(@Nullable VideoEndCardViewModel viewModel) {
        // Registering under local field 0 makes later change events from this view model arrive in
        // onFieldChange as field 0.
        updateRegistration(0, viewModel);
        this.detailViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than itemData and viewModel, so the caller can tell the
        // variable was not taken.
        if (BR.itemData == variableId){
            setItemData((com.cylara.data.model.api.bff.SeriesTile) variable);
        }
        else if (BR.viewModel == variableId) {
            setDetailViewModel((VideoEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.cylara.data.model.api.bff.BffImage imageImageItem = null;
        java.lang.String title = null;
        java.lang.String imageImageDescriptionBrand = null;
        java.lang.String whiteBrandLogoBrand = null;
        boolean colecectionItemIsSeriesTile = false;
        com.cylara.data.model.api.bff.SeriesTile itemData = this.itemData;
        VideoEndCardViewModel detailViewModel = this.detailViewModel;
        // Example: after only setItemData the flags are 0x2; 0x2 & 0x7 and 0x2 & 0x6 are both
        // nonzero, so the tile fields are read and every view is updated. After only a view model
        // change the flags are 0x1; 0x1 & 0x6 is zero, so only the visibility is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if( itemData != null) {
                if ((dirtyFlags & 0x6L) != 0) {
                    imageImageItem = itemData.getImage();
                    whiteBrandLogoBrand = itemData.getWhiteBrandLogo();
                    title = itemData.getTitle();
                    imageImageDescriptionBrand = itemData.getBrand();
                }
            }
            if(detailViewModel !=null) {
                // itemData may be null here; the view model is still asked, with null, and its
                // answer decides the visibility.
                colecectionItemIsSeriesTile = detailViewModel.isSeriesTile(itemData);
            }
        }

        // With a null tile the locals stay null, and null is passed to the content description,
        // both image adapters and the title.
        if ((dirtyFlags & 0x6L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(imageImageDescriptionBrand);
            }
            com.cylara.commonui.binding.ImageBindingAdapter.setSmallLogoImage(this.imageView, whiteBrandLogoBrand);
            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.logoView, imageImageItem
                    , null
                    , false
            );
            TextViewBindingAdapter.setText(this.titleView, title);

        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility( colecectionItemIsSeriesTile                     ));
        }
    }
}
