/*
 * Binds a focused movie tile. A VideoTile fills the logo, rating, badge image, label badge,
 * progress bar, subtitle and caption, and a VideoEndCardViewModel decides whether the root layout
 * and the clip badge are visible. setItemData sets bit 0x8, setImageModel registers the view model
 * as observed field 0 and sets 0x1, and invalidateAll sets 0x20. executeBindings reads the tile
 * fields under mask 0x28 and asks the view model isMovie and isLocked2 with the current tile under
 * mask 0x29, so a change to either input updates both visibilities.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;

public class ViewAlternateMovieFocusedBinding extends ProgressItemBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The lock image and clip-badge rectangle fill slots 9 and 10; the other slots come from
        // the layout.
        viewIdMap.put(R.id.lock_image, 9);
        viewIdMap.put(R.id.clip_badge_rectangle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView labelBadge;
    @NonNull
    private final android.widget.FrameLayout clipBadge;

    public ViewAlternateMovieFocusedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ViewAlternateMovieFocusedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the view model registered in setImageModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.image.setTag(null);
        this.label.setTag(null);
        this.badge.setTag(null);
        // The root layout, label badge and clip badge are kept only in this class, not in the
        // base.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelBadge = (android.widget.TextView) bindings[3];
        this.labelBadge.setTag(null);
        this.clipBadge = (android.widget.FrameLayout) bindings[4];
        this.clipBadge.setTag(null);
        this.progress.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 marks a full refresh and is included in every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.width == variableId) {
            // The Integer is unboxed for the int parameter, so a null value throws
            // NullPointerException; the boolean cast below does the same.
            setWidth((java.lang.Integer) variable);
        }
        else if (BR.showBadge == variableId) {
            setShowBadge((boolean) variable);
        }
        else if (BR.itemData == variableId) {
            setItemData((com.cylara.data.model.api.bff.VideoTile) variable);
        }
        else if (BR.height == variableId) {
            setHeight((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            // The viewModel id is routed to setImageModel, which stores the value in mImageModel.
            setImageModel((com.cylara.commonui.endcard.option.VideoEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWidth(int Width) {
    }
    public void setShowBadge(boolean ShowBadge) {
    }
    @Override
    public void setItemData(@Nullable com.cylara.data.model.api.bff.VideoTile ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    public void setHeight(int Height) {
    }
    @Override
    public void setImageModel(@Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel ImageModel) {
        // Moves the slot-0 observer to the new view model so its whole-object changes reach
        // onProgressChanged.
        updateRegistration(0, ImageModel);
        this.mImageModel = ImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onProgressChanged(com.cylara.commonui.endcard.option.VideoEndCardViewModel progress, int fieldId) {
        // Only BR._all marks the view model dirty; other property ids request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((com.cylara.commonui.endcard.option.VideoEndCardViewModel) object, fieldId);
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
        java.lang.String itemDataBrand = null;
        java.lang.String itemDataSecondaryTitle = null;
        java.lang.String itemDataWhiteBrandLogo = null;
        java.lang.String itemDataLabelBadge = null;
        float itemDataPercentViewed = 0f;
        com.cylara.data.model.api.bff.VideoTile itemData = this.mItemData;
        com.cylara.commonui.endcard.option.VideoEndCardViewModel imageModel = this.mImageModel;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataRating = null;
        boolean itemDataShouldShowProgress = false;
        boolean itemDataLabelBadgeJavaLangObjectNull1 = false;
        boolean imageModelIsMovieItemData = false;
        boolean imageModelIsLocked2ItemData = false;
        com.cylara.data.model.api.bff.BffImage itemDataImage = null;
        int progressProgressItemDataPercentViewed100 = 0;

        // 0x29 covers the view model, the tile and a full refresh.
        if ((dirtyFlags & 0x29L) != 0) {

            // The tile's fields are read again only when the tile changed or on a full refresh.
            if ((dirtyFlags & 0x28L) != 0) {

                    // With a null tile the strings stay null, progress stays 0 and both flags stay
                    // false.
                    if (itemData != null) {
                        // read itemData.brand
                        itemDataBrand = itemData.getBrand();
                        // read itemData.secondaryTitle
                        itemDataSecondaryTitle = itemData.getSecondaryTitle();
                        // read itemData.whiteBrandLogo
                        itemDataWhiteBrandLogo = itemData.getWhiteBrandLogo();
                        // read itemData.labelBadge
                        itemDataLabelBadge = itemData.getLabelBadge();
                        // read itemData.percentViewed
                        itemDataPercentViewed = itemData.getPercentViewed();
                        // read itemData.title
                        itemDataTitle = itemData.getTitle();
                        // read itemData.shouldShowProgress
                        itemDataShouldShowProgress = itemData.shouldShowProgress();
                        // read itemData.image
                        itemDataImage = itemData.getImage();
                        // read itemData.rating
                        itemDataRating = itemData.getRating();
                    }


                    // read itemData.labelBadge != null
                    itemDataLabelBadgeJavaLangObjectNull1 = (itemDataLabelBadge) != (null);
                    // read (itemData.percentViewed) * (100)
                    progressProgressItemDataPercentViewed100 = ((int) ((itemDataPercentViewed) * (100)));
            }

                // The tile comes from mItemData, not from the block above, so after setImageModel
                // alone (flags 0x1) the checks still see the current tile; a null view model
                // leaves both results false.
                if (imageModel != null) {
                    // read imageModel.isMovie(itemData)
                    imageModelIsMovieItemData = imageModel.isMovie(itemData);
                    // read imageModel.isLocked2(itemData)
                    imageModelIsLocked2ItemData = imageModel.isLocked2(itemData);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The brand text becomes the image's content description.
                this.image.setContentDescription(itemDataBrand);
            }
            com.cylara.commonui.binding.ImageBindingAdapter.setSmallLogoImage(this.image, itemDataWhiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemDataRating);
            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.badge, itemDataImage, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelBadge, itemDataLabelBadge);
            // Visibility follows the non-null check on the label badge text.
            this.labelBadge.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(itemDataLabelBadgeJavaLangObjectNull1));
            this.progress.setProgress(progressProgressItemDataPercentViewed100);
            this.progress.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(itemDataShouldShowProgress));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemDataSecondaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, itemDataTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The visibility of the whole root layout follows isLocked2, and the clip badge
            // follows isMovie.
            this.rootLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(imageModelIsLocked2ItemData));
            this.clipBadge.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(imageModelIsMovieItemData));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
