/*
 * Binds a video tile layout to a VideoItem, an image, a progress value and visibility and
 * selection flags, and sends tile clicks to an ItemEventRelay. Each setter stores its value, ORs a
 * bit into dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose mask overlaps them. Fields of the item's
 * VideoTile feed the text views, gradient, label badge and the five included child bindings, which
 * are invalidated, given lifecycle owners and flushed together with this one. invalidateAll sets
 * bit 0x200, which every mask includes, so it forces a full pass.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.GradientBindingAdapters;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class BffVideoTileBinding extends AuthButtonsBaseBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout frameContainer;
    @Nullable
    private final WatchedLayerBinding watchedLayerBinding;
    @Nullable
    private final DimOverlayBinding dimOverlayBinding;
    @NonNull
    private final TextView labelBadgeView;
    @NonNull
    private final FrameLayout badgeFrame;
    @Nullable
    private final LockViewBinding videoLockBinding;
    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;

    /**
     * Bit map: 0x1 is a header child field change, 0x2 tile, 0x4 progress, 0x8 resourceState, 0x20
     * visible, 0x80 selected, 0x100 item and 0x200 full invalidate. All reads and writes happen
     * under synchronized(this).
     */
    private long dirtyFlags = -1L;

    static {
        // Sixteen slots: 0 is the root, 1 to 9 are views, 10 to 14 are the includes hosted by
        // parent indices 0, 2, 3, 5 and 9, and 15 is the badge rectangle. The count must match the
        // 16 passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(
                0,
                new String[] {"view_progress_watched"},
                new int[] {10},
                new int[] {LayoutIds.view_progress_watched});
        includedLayouts.setIncludes(
                2,
                new String[] {"view_watched_layer_bff"},
                new int[] {11},
                new int[] {LayoutIds.view_watched_layer_bff});
        includedLayouts.setIncludes(
                3,
                new String[] {"bff_brand_in_package_dim_overlay"},
                new int[] {12},
                new int[] {LayoutIds.bff_brand_in_package_dim_overlay});
        includedLayouts.setIncludes(
                5,
                new String[] {"bff_video_lock_view"},
                new int[] {13},
                new int[] {LayoutIds.bff_video_lock_view});
        includedLayouts.setIncludes(
                9,
                new String[] {"brand_tile_logo_view"},
                new int[] {14},
                new int[] {LayoutIds.brand_tile_logo_view});
        viewsWithIds = new SparseIntArray();
        // The clip badge rectangle has no binding tag, so it is found by its id and placed in slot
        // 15.
        viewsWithIds.put(CommonUiViewIds.clip_badge_rectangle, 15);
    }

    /**
     * mapBindings walks the inflated root and fills a 16-entry array from the layout tags and the
     * id table; the private constructor then unpacks that array by index.
     */
    public BffVideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    private BffVideoTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because onFieldChange handles a single observed field, local field
        // 0, the included header binding from slot 10. Each cast index must match the slot layout
        // set up in the static block.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (FrameLayout) bindings[9], (TextView) bindings[7], (View) bindings[15], (ImageView) bindings[1], (TextView) bindings[8], (TextView) bindings[6], (IncludedBinding) bindings[10]);

        // Clearing each captured view's tag removes the layout-time binding marker now that the
        // view is held in a field.
        this.container.setTag(null);
        this.frame.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        this.watchedLayerBinding = (WatchedLayerBinding) bindings[11];
        // setContainedBinding links each included binding to this one as its parent.
        setContainedBinding(this.watchedLayerBinding);
        this.dimOverlayBinding = (DimOverlayBinding) bindings[12];
        setContainedBinding(this.dimOverlayBinding);
        this.labelBadgeView = (TextView) bindings[4];
        this.labelBadgeView.setTag(null);
        this.badgeFrame = (FrameLayout) bindings[5];
        this.badgeFrame.setTag(null);
        this.videoLockBinding = (LockViewBinding) bindings[13];
        setContainedBinding(this.videoLockBinding);
        this.brandLogoBinding = (BrandLogoBinding3) bindings[14];
        setContainedBinding(this.brandLogoBinding);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new IndexedClickListener(this, 1);
        // Overwrites the initial -1 with 0x200 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Every setter stores the field before setting its bit, so the next executeBindings, which
     * reads the fields after clearing the bits, sees the new value. notifyPropertyChanged informs
     * observers, and requestRebind schedules the pass.
     */
    @Override
    public void setTile(@Nullable BffImage tile) {
        this.tile = tile;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tile);
        super.requestRebind();
    }
    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    @Override
    public void setResourceState(@Nullable ItemEventRelay<VideoItem> resourceState) {
        this.resourceState = resourceState;
        synchronized(this) {
            // Bit 0x8 is in no mask tested by executeBindings; the relay is read only at click
            // time in onItemClick.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resourceState);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            // Tested through mask 0x220 to set the root layout's visibility.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Tested through mask 0x280, so the container is shown only while the tile is not
            // selected.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable VideoItem item) {
        this.item = item;
        synchronized(this) {
            // Tested through mask 0x300, which drives every view derived from the item.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A setter that runs during the pass
        // therefore adds bits for the next pass and is not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BffImage tile = this.tile;
        float progress = this.progress;
        boolean visible = this.visible;
        boolean selected = this.selected;
        VideoItem item = this.item;
        // Example: after setSelected(true) the flags are 0x80, and 0x80 & 0x280 is nonzero, so
        // notSelected is false and the container is hidden. With neither bit set the value stays
        // false and the container block is skipped.
        boolean notSelected = (dirtyFlags & 0x280L) != 0L ? !selected : false;
        // Nonzero when the item changed (0x100) or on a full pass (0x200). Otherwise every derived
        // value falls to the null, false or 0 defaults in the else branch.
        long itemFlags = dirtyFlags & 0x300L;
        boolean videoTileShouldShowBrandLogo;
        boolean hasLabelBadge;
        int badgeBackgroundColor;
        String videoTileRating;
        String videoTileSecondaryTitle;
        String videoTileWhiteBrandLogo;
        boolean videoTileShouldShowProgress;
        VideoTile videoTile;
        float videoTilePercentViewed;
        int badgeTextColor;
        String videoTileLabelBadge;
        int videoTileGradientStartGetColor;
        String videoTileTitle;
        String videoTileBrand;
        if (itemFlags != 0L) {
            VideoTile primaryTile;
            // primaryTile and videoTile come from two calls to getVideoTile. A null item leaves
            // both null, so every tile-derived value takes its null, false or 0 default.
            if (item != null) {
                primaryTile = item.getVideoTile();
                videoTile = item.getVideoTile();
            } else {
                primaryTile = null;
                videoTile = null;
            }
            BffColor videoTileGradientStart;
            if (primaryTile != null) {
                videoTileGradientStart = primaryTile.getGradientStart();
                videoTileSecondaryTitle = primaryTile.getSecondaryTitle();
                videoTileTitle = primaryTile.getTitle();
                videoTileWhiteBrandLogo = primaryTile.getWhiteBrandLogo();
                videoTileShouldShowBrandLogo = primaryTile.shouldShowBrandLogo();
                videoTileBrand = primaryTile.getBrand();
                videoTileRating = primaryTile.getRating();
            } else {
                videoTileRating = null;
                videoTileGradientStart = null;
                videoTileSecondaryTitle = null;
                videoTileTitle = null;
                videoTileWhiteBrandLogo = null;
                videoTileShouldShowBrandLogo = false;
                videoTileBrand = null;
            }
            boolean videoTileLiveFlag;
            if (videoTile != null) {
                videoTileLabelBadge = videoTile.getLabelBadge();
                videoTilePercentViewed = videoTile.getPercentViewed();
                videoTileShouldShowProgress = videoTile.shouldShowProgress();
                videoTileLiveFlag = videoTile.isLiveFlag();
            } else {
                videoTileLabelBadge = null;
                videoTilePercentViewed = 0.0F;
                videoTileShouldShowProgress = false;
                videoTileLiveFlag = false;
            }
            // Bits 0x400 to 0x2000 only record which live-flag branch was taken. They lie outside
            // every mask tested below, so they do not change which views update.
            if (itemFlags != 0L) {
                // record which live-flag branch the badge colors took
                long liveBranchFlags;
                long colorBranchFlags;
                if (videoTileLiveFlag) {
                    liveBranchFlags = dirtyFlags | 0x800L;
                    colorBranchFlags = 0x2000L;
                } else {
                    liveBranchFlags = dirtyFlags | 0x400L;
                    colorBranchFlags = 0x1000L;
                }
                dirtyFlags = liveBranchFlags | colorBranchFlags;
            }
            // A missing gradient start yields color 0, which is passed unchanged to the gradient
            // adapter.
            videoTileGradientStartGetColor = videoTileGradientStart != null ? videoTileGradientStart.getColor() : 0;
            // The badge view is visible only when the label text is non-null.
            hasLabelBadge = videoTileLabelBadge != null;
            // Live tiles get white text on the colorSelected background, and other tiles get black
            // text on white. Both colors are resolved against labelBadgeView's context.
            badgeTextColor = ViewDataBinding.getColorFromResource(labelBadgeView,
                    videoTileLiveFlag ? ColorResources.white : ColorResources.black);
            badgeBackgroundColor = videoTileLiveFlag ? ViewDataBinding.getColorFromResource(labelBadgeView, ColorResources.colorSelected)
                    : ViewDataBinding.getColorFromResource(labelBadgeView, ColorResources.white);
        } else {
            videoTile = null;
            videoTileLabelBadge = null;
            videoTileGradientStartGetColor = 0;
            badgeTextColor = 0;
            badgeBackgroundColor = 0;
            videoTileSecondaryTitle = null;
            videoTileRating = null;
            videoTilePercentViewed = 0.0F;
            hasLabelBadge = false;
            videoTileTitle = null;
            videoTileWhiteBrandLogo = null;
            videoTileBrand = null;
            videoTileShouldShowBrandLogo = false;
            videoTileShouldShowProgress = false;
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(notSelected));
        }
        // Progress sets the alpha of the three text views when it changes or on a full pass. The
        // SDK check guards View.setAlpha, which requires API 11.
        if ((dirtyFlags & 0x204L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.titleView.setAlpha(progress);
            this.subtitleView.setAlpha(progress);
            this.actionView.setAlpha(progress);
        }
        // The children receive their values here: watched layer, lock view, brand logo and header.
        // They apply those values when they are flushed at the end of this method.
        if ((dirtyFlags & 0x300L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, videoTileRating);
            GradientBindingAdapters.setGradientColor(this.imageView, videoTileGradientStartGetColor);
            TextViewBindingAdapter.setText(this.subtitleView, videoTileSecondaryTitle);
            this.watchedLayerBinding.setVideoTile(videoTile);
            ViewBindingAdapter.setBackground(this.labelBadgeView, Converters.convertColorToDrawable(badgeBackgroundColor));
            TextViewBindingAdapter.setText(this.labelBadgeView, videoTileLabelBadge);
            this.labelBadgeView.setTextColor(badgeTextColor);
            this.labelBadgeView.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasLabelBadge));
            this.videoLockBinding.setItem(item);
            this.brandLogoBinding.setShowBadge(videoTileShouldShowBrandLogo);
            this.brandLogoBinding.setBrandTitle(videoTileBrand);
            this.brandLogoBinding.setLogoUrl(videoTileWhiteBrandLogo);
            TextViewBindingAdapter.setText(this.actionView, videoTileTitle);
            // The header gets percentViewed and the shouldShowProgress flag; with no tile these
            // are 0 and false.
            this.headerBinding.setFraction(videoTilePercentViewed);
            this.headerBinding.setActive(videoTileShouldShowProgress);
        }
        // The image is rebound when the tile changes (0x2) or on a full pass, with null and false
        // passed for the adapter's remaining arguments.
        if ((dirtyFlags & 0x202L) != 0L) {
            ImageBindingAdapter.setBffImage(this.imageView, tile, null, false);
        }
        // The listener object never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(visible));
        }
        // Flushing each child here applies its pending values in this same pass rather than in its
        // own later rebind.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.watchedLayerBinding);
        ViewDataBinding.executeBindingsOn(this.dimOverlayBinding);
        ViewDataBinding.executeBindingsOn(this.videoLockBinding);
        ViewDataBinding.executeBindingsOn(this.brandLogoBinding);
    }

    /**
     * Returns true if this binding has any dirty bit or any of its five children has pending work.
     * The lock is released before the children are queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (videoLockBinding.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x200 rather than ORing into them, and invalidates every child
     * before scheduling one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L;
        }
        headerBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        videoLockBinding.invalidateAll();
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only local field 0 is observed; any other id is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemChanged((IncludedBinding) object, fieldId);
    }
    private boolean onItemChanged(IncludedBinding item, int fieldId) {
        // A BINDING_INTERFACE change sets 0x1. No executeBindings mask tests that bit, but it
        // keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == BR.BINDING_INTERFACE) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the same owner to all five children so their observers follow this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        videoLockBinding.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.tile == variableId) {
            setTile((BffImage) variable);
        } else if (BR.progress == variableId) {
            setProgress(((Float) variable).floatValue());
        } else if (BR.resourceState == variableId) {
            setResourceState((ItemEventRelay<VideoItem>) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.selected == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        } else {
            if (BR.item != variableId) {
                return false;
            }
            setItem((VideoItem) variable);
        }
        return true;
    }
    @Override
    public final void onItemClick(int viewId, View view) {
        ItemEventRelay<VideoItem> resourceState = this.resourceState;
        VideoItem item = this.item;
        if (resourceState != null) {
            resourceState.publishRawItem(item);
        }
    }

    /**
     * These setters only store their value; they set no dirty bit and request no rebind.
     */
    public void setVideoItem(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoItem VideoItem) {
        this.videoItem = VideoItem;
    }

    public void setOverlayOpacity(float OverlayOpacity) {
        this.overlayOpacity = OverlayOpacity;
    }

    public void setOutOfPackage(boolean OutOfPackage) {
        this.outOfPackage = OutOfPackage;
    }

    public void setImage(@androidx.annotation.Nullable com.cylara.data.model.api.bff.BffImage Image) {
        this.image = Image;
    }

    public void setItemEventRelay(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> ItemEventRelay) {
        this.itemEventRelay = ItemEventRelay;
    }

    public void setProgressVisible(boolean ProgressVisible) {
        this.progressVisible = ProgressVisible;
    }

    public void setShowTitle(boolean ShowTitle) {
        this.showTitle = ShowTitle;
    }

    public void setShowLabel(boolean ShowLabel) {
        this.showLabel = ShowLabel;
    }
}
