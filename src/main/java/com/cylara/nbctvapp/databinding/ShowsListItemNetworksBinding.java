/*
 * Shows one network tile as a logo image. setNetwork stores the tile item and marks bit 0x1. The
 * next bind pass reads the brand tile's white logo URL and display title and pushes them into the
 * image view. Bit 0x2 comes from invalidateAll, so the first pass after construction binds even
 * before any network is set.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.data.model.api.bff.BrandTileItem;

/**
 * Binds one network of the shows screen (shows_list_item_networks): the network's white logo,
 * described by its display title.
 */
public class ShowsListItemNetworksBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView logoImage;
    @Bindable
    protected BrandTileItem mNetwork;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShowsListItemNetworksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected from the tree: index 0 is the root frame and index 1 the logo
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShowsListItemNetworksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 128 is the network variable's id. Any other id returns false, which tells the caller
        // this layout does not declare that variable.
        if (128 == variableId) {
            setNetwork((BrandTileItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNetwork(@Nullable BrandTileItem Network) {
        this.mNetwork = Network;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock. A setter that runs during the pass
        // therefore sets its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandTileItem network = this.mNetwork;
        String logoUrl = null;
        String displayTitle = null;
        // Mask 0x3 covers the network bit and the invalidate bit, so either a new item or a full
        // invalidate rebinds the image.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item or a null brand tile leaves both values null. The image then gets a null
            // URL and the content description is cleared, rather than keeping the previous tile's
            // values.
            BrandTile brandTile = network != null ? network.getBrandTile() : null;
            if (brandTile != null) {
                logoUrl = brandTile.getWhiteBrandLogo();
                displayTitle = brandTile.getDisplayTitle();
            }
            ImageBindingAdapter.setImageUrl(this.logoImage, logoUrl, null);
            this.logoImage.setContentDescription(displayTitle);
        }
    }
}
