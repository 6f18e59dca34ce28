/*
 * Binds one video tile in a section preview card: it copies the tile's brand, logo, titles, info
 * line, image and clip flag onto its views and two included bindings, one for the brand logo and
 * one for the lock overlay. Setters store a variable, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits, updates the changed views and runs both included
 * bindings. A tap on the card publishes the raw video item through the item relay.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class BffSectionPreviewVideoItemBinding extends BffSectionPreviewVideoItemBindingBase implements IndexedClickListener.ClickCallback {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final CardView cardView;

    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;

    @NonNull
    private final FrameLayout lockContainer;

    @Nullable
    private final LockViewBinding lockViewBinding;

    @Nullable
    private final View.OnClickListener clickListener;

    // dirty flag
    private long dirtyFlags = -1L;

    static {
        // View index 2 holds the brand_tile_logo_view include, bound in slot 8. View index 7, the
        // lock container, holds the bff_video_lock_view include, bound in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"brand_tile_logo_view"}, new int[]{8}, new int[]{LayoutIds.brand_tile_logo_view});
        sIncludes.setIncludes(7, new String[]{"bff_video_lock_view"}, new int[]{9}, new int[]{LayoutIds.bff_video_lock_view});
        sViewsWithIds = null;
    }

    public BffSectionPreviewVideoItemBinding(@Nullable DataBindingComponent _bindingComponent,
                                             @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BffSectionPreviewVideoItemBinding(DataBindingComponent _bindingComponent, View root,
                                              Object[] bindings) {
        // The view casts follow the tag indexes that mapBindings assigned while scanning the
        // layout.
        super(_bindingComponent, root, 0, (FrameLayout) bindings[2], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        this.root.setTag(null);
        this.clipLabel.setTag(null);
        this.image.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.brandLogoBinding = (BrandLogoBinding3) bindings[8];
        setContainedBinding(this.brandLogoBinding);
        this.lockContainer = (FrameLayout) bindings[7];
        this.lockContainer.setTag(null);
        this.lockViewBinding = (LockViewBinding) bindings[9];
        // Both included bindings are registered, so they share this binding's lifecycle and rebind
        // passes.
        setContainedBinding(this.lockViewBinding);
        this.status.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Id 1 comes back as the position argument of onItemClick.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x8 is the full-rebind bit, and the only one that installs the card's click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        brandLogoBinding.invalidateAll();
        lockViewBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or either included binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (lockViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * BR.clickHandler is routed to setItemRelay, so the layout's clickHandler variable fills the
     * itemRelay field. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setItemRelay((ItemEventRelay<VideoItem>) variable);
        } else if (BR.itemVisible == variableId) {
            setVisible((boolean) variable);
        } else if (BR.videoItem == variableId) {
            setVideoItem((VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1. No view update reads this bit, because onItemClick reads the relay field when the
     * tap happens.
     */
    public void setItemRelay(@Nullable ItemEventRelay<VideoItem> itemRelay) {
        this.itemRelay = itemRelay;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings, so anything lifecycle-aware in them follows
     * this item.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        lockViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps a setter call made during this pass
        // from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoItem videoItem = this.videoItem;
        String brandTitle = null;
        String logoUrl = null;
        String statusText = null;
        String titleText = null;
        String subtitleText = null;
        BffImage tileImage = null;
        boolean showBrandLogo = false;
        boolean clip = false;

        // Mask 0xc covers a new video item (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            VideoTile videoTile = null;
            VideoTile detailTile = null;
            // With a null item, every value keeps its default, so the texts are cleared, the clip
            // label is hidden and the logo badge is turned off.
            if (videoItem != null) {
                videoTile = videoItem.getVideoTile();
                detailTile = videoItem.getVideoTile();
            }
            if (videoTile != null) {
                brandTitle = videoTile.getBrand();
                logoUrl = videoTile.getWhiteBrandLogo();
                showBrandLogo = videoTile.shouldShowBrandLogo();
            }
            if (detailTile != null) {
                subtitleText = detailTile.getSecondaryTitle();
                clip = detailTile.isClip();
                statusText = detailTile.getInfoLine();
                tileImage = detailTile.getImage();
                titleText = detailTile.getTitle();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.clipLabel.setVisibility(BooleanConversionAdapters.booleanToVisibility(clip));
            // No placeholder is passed, so a null image leaves the view without one.
            ImageBindingAdapter.setBffImage(this.image, tileImage, null, false);

            this.brandLogoBinding.setShowBadge(showBrandLogo);
            this.brandLogoBinding.setBrandTitle(brandTitle);
            this.brandLogoBinding.setLogoUrl(logoUrl);

            // The lock binding receives the whole item, null included, and works out its own state
            // from it.
            this.lockViewBinding.setItem(videoItem);

            TextViewBindingAdapter.setText(this.status, statusText);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setVisibility(BooleanConversionAdapters.booleanToVisibility(clip));
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        // Included bindings run after this pass has pushed their new values.
        executeBindingsOn(brandLogoBinding);
        executeBindingsOn(lockViewBinding);
    }

    /**
     * Publishes the raw video item, which may be null, and does nothing when no relay is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ItemEventRelay<VideoItem> itemRelay = this.itemRelay;
        boolean itemRelayJavaLangObjectNull = false;
        VideoItem videoItem = this.videoItem;

        itemRelayJavaLangObjectNull = (itemRelay) != (null);
        if (itemRelayJavaLangObjectNull) {
            itemRelay.publishRawItem(videoItem);
        }
    }

    /**
     * Bit 0x4 refreshes every tile-dependent view and the lock overlay.
     */
    public void setVideoItem(@Nullable VideoItem videoItem) {
        this.videoItem = videoItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
    }
}
