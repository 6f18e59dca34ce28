/*
 * Binds one on-air-now tile. From an OnAirNowItem's tile it fills two text views, two image views,
 * a progress-driven included binding and an included brand logo binding, and it sends tile clicks
 * to an ItemEventRelay. Setters only set dirty bits and request a rebind; executeBindings applies
 * the marked parts, pushes values into both child bindings and then runs their pending bindings
 * within the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner reach both
 * children by direct dereference.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.OnAirNowTile;

public class BrandTileBinding5 extends TileMetadataBinding implements IndexedClickListener.ClickCallback {

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;
    // callbacks
    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"live_guide_on_now_progress"}, new int[]{6},
                new int[]{LayoutIds.live_guide_on_now_progress});
        INCLUDES.setIncludes(5, new String[]{"brand_tile_logo_view"}, new int[]{7},
                new int[]{LayoutIds.brand_tile_logo_view});
        VIEW_IDS = null;
    }

    /**
     * Bit 1 is set by the child badge binding, 2 by the item, 4 by the item wrapper and 8 by a
     * full rebind. The constructor's invalidateAll leaves 8 as the starting state.
     */
    private long mDirtyFlags = -1L;

    public BrandTileBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setItem(@Nullable OnAirNowItem mItem) {
        // The item is not registered for observation, so changes inside it show only after another
        // setItem call.
        this.mItem = mItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnAirNowItem mItem = this.mItem;
        float progress = 0.0F;
        String logoUrl = null;
        // bit 1: item changed, bit 3: full rebind
        long itemDirty = dirtyFlags & 0xaL;
        String badge;
        String title;
        String brandDisplayTitle;
        BffImage image;
        // Each tile value defaults to null, and progress defaults to 0, when the item or its tile
        // is missing. The views are then cleared rather than left showing an earlier tile.
        if (itemDirty != 0L) {
            OnAirNowTile tile;
            if (mItem != null) {
                tile = mItem.getTile();
            } else {
                tile = null;
            }
            BffImage whiteBrandLogo;
            if (tile != null) {
                progress = tile.getProgress();
                badge = tile.getBadge();
                title = tile.getTitle();
                whiteBrandLogo = tile.getWhiteBrandLogo();
                brandDisplayTitle = tile.getBrandDisplayTitle();
                image = tile.getImage();
            } else {
                image = null;
                badge = null;
                title = null;
                whiteBrandLogo = null;
                brandDisplayTitle = null;
            }
            // The logo URL comes only from the white brand logo image; without that image logoUrl
            // stays null.
            if (whiteBrandLogo != null) {
                logoUrl = whiteBrandLogo.getImageUrl();
            }
        } else {
            image = null;
            badge = null;
            title = null;
            brandDisplayTitle = null;
        }
        if (itemDirty != 0L) {
            // The title view receives the badge text and the subtitle view receives the tile
            // title, while both image views get the same BffImage.
            TextViewBindingAdapter.setText(this.titleView, badge);
            ImageBindingAdapter.setLiveImage(this.imageView, image);
            ImageBindingAdapter.setLiveImage(this.iconView, image);
            this.brandLogoBinding.setBrandTitle(brandDisplayTitle);
            this.brandLogoBinding.setLogoUrl(logoUrl);
            // The executeBindingsOn calls at the end of this method run the children's pending
            // bindings, so these values reach the child views in this same pass.
            this.badgeBinding.setAlphaValue(progress);
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        // The click listener and the always-true badge flag are set once per full rebind, not on
        // every item change.
        if ((dirtyFlags & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
            this.brandLogoBinding.setShowBadge(true);
        }
        executeBindingsOn(this.badgeBinding);
        executeBindingsOn(this.brandLogoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child also counts, so anything waiting on this binding also waits
        // for both children.
        if (this.badgeBinding.hasPendingBindings()) {
            return true;
        }
        if (this.brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        this.badgeBinding.invalidateAll();
        this.brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBrandTileChanged((AlphaBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.badgeBinding.setLifecycleOwner(lifecycleOwner);
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.item == variableId) {
            setItem((OnAirNowItem) variable);
        } else if (BindingVariables.itemWrapper == variableId) {
            setItemWrapper((ItemEventRelay<OnAirNowItem>) variable);
        } else {
            return false;
        }
        return true;
    }

    private BrandTileBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives a text view, an image view, a frame, an image view, the progress
        // binding and a text view, taken from slots 3, 1, 5, 2, 6 and 4 in that order;
        // localFieldCount 1 covers the one observed child.
        super(bindingComponent, root, 1,
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (FrameLayout) bindings[5],
                (ImageView) bindings[2],
                (AlphaBinding) bindings[6],
                (TextView) bindings[4]);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.containerFrame.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandLogoBinding = (BrandLogoBinding3) bindings[7];
        // Marks the logo binding as contained, so it is treated as part of this binding rather
        // than as a standalone one.
        setContainedBinding(this.brandLogoBinding);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItemWrapper(@Nullable ItemEventRelay<OnAirNowItem> mItemWrapper) {
        this.mItemWrapper = mItemWrapper;
        synchronized (this) {
            // Bit 4 triggers no view update, because the wrapper is read only when a click
            // arrives.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.itemWrapper);
        super.requestRebind();
    }

    private boolean onBrandTileChanged(AlphaBinding alphaBinding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        OnAirNowItem mItem = this.mItem;
        ItemEventRelay<OnAirNowItem> mItemWrapper = this.mItemWrapper;
        // Both fields are read at click time. With no wrapper the click is dropped; when a wrapper
        // exists, even a null item is published.
        if (mItemWrapper != null) {
            mItemWrapper.publishRawItem(mItem);
        }
    }
}
