/*
 * Binds one guide stream item to a row-header tile. The item's stream data supplies three values:
 * the brand title becomes the image's content description, the white brand logo URL is loaded into
 * the image, and the secondary title goes into the title text. setData, or setVariable with id
 * 128, ORs dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later takes and clears the bits under the instance lock and pushes the values into the views.
 * Both bits fall inside the single 0x3 mask, so either of them refreshes all three views together.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * The parent ConstraintTileBinding receives four views from the constructor below: the root, the
 * image container, the image and the title.
 */
public class LiveGuideRowHeaderItemBinding extends ConstraintTileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image container is the one view located by id, at binding slot 3. mapBindings fills
        // a four-slot array, and slots 0 to 2 hold the root, the image and the title.
        sViewsWithIds.put(R.id.image_container, 3);
    }

    public LiveGuideRowHeaderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveGuideRowHeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no stale
        // binding markers.
        this.root.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first executeBindings pass fills every view, even
        // before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced by 0x2. Both bits
                // trigger the same full refresh, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction (0x2) or from setData (0x1) until executeBindings
            // zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false, which tells the
        // caller the variable does not belong to this layout.
        if (128 == variableId) {
            setData((com.cylara.data.model.api.bff.GuideStreamItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.cylara.data.model.api.bff.GuideStreamItem Data) {
        this.item = Data;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it. A
            // concurrent rebind therefore cannot drop this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and then clears them inside the lock. A setter that runs while the
            // views are being updated sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBrandDisplayTitle = null;
        java.lang.String dataSecondaryTitle = null;
        com.cylara.data.model.api.bff.BffImage dataWhiteBrandLogo = null;
        com.cylara.data.model.api.bff.GuideStreamItem data = item;
        java.lang.String dataWhiteBrandLogoImageUrl = null;
        com.cylara.data.model.api.bff.GuideStreamData streamData = null;

        // Walks item, stream data and logo one level at a time. Each level is read only when its
        // parent is non-null, so a null item leaves all three values null and they are passed to
        // the views as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data
                    streamData = data.getData();
                }


                if (streamData != null) {
                    // read data.brandDisplayTitle
                    dataBrandDisplayTitle = streamData.getBrandDisplayTitle();
                    // read data.secondaryTitle
                    dataSecondaryTitle = streamData.getSecondaryTitle();
                    // read data.whiteBrandLogo
                    dataWhiteBrandLogo = streamData.getWhiteBrandLogo();
                }


                if (dataWhiteBrandLogo != null) {
                    // read data.whiteBrandLogo.imageUrl
                    dataWhiteBrandLogoImageUrl = dataWhiteBrandLogo.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description is set only when the build SDK level reported by
            // getBuildSdkInt is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(dataBrandDisplayTitle);
            }
            com.cylara.commonui.binding.ImageBindingAdapter.setSmallLogoImage(this.image, dataWhiteBrandLogoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataSecondaryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
