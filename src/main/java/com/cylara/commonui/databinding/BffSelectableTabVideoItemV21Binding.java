/*
 * Binds a VideoItem and its VideoTile, a BffImage, an alpha value, an overlay switch and a click
 * relay onto a card layout with a badge, brand logo, lock view, watched layer and progress bar.
 * Each setter stores its value in an inherited field, sets one bit in dirtyFlags under a lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Five included layouts have their own bindings, which this class feeds,
 * invalidates, gives the lifecycle owner to and flushes at the end of each pass. Clicks on the
 * card reach onItemClick through an IndexedClickListener, which hands the current item to the
 * click relay.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.RippleBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

/**
 * Implements ClickCallback so the listener built in the constructor with id 1 can call back into
 * onItemClick.
 */
public class BffSelectableTabVideoItemV21Binding extends ContainerItemBinding
        implements IndexedClickListener.ClickCallback {
    /**
     * Maps parent view slots 1, 3 and 5 to the layouts included inside them and to the binding
     * slots 10 to 14 their bindings occupy; filled once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Holds the one view that is located by id rather than by tag, placed in binding slot 15.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final CardView cardView;
    /**
     * Binding of the included watched layer; it receives the VideoTile, not the whole item.
     */
    @Nullable
    private final ItemBinding watchedLayerBinding;
    @Nullable
    private final EnabledBinding dimOverlayBinding;
    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;
    @NonNull
    private final TextView badgeView;
    @NonNull
    private final FrameLayout lockContainer;
    /**
     * Binding of the included lock view; unlike the watched layer it receives the whole VideoItem.
     */
    @Nullable
    private final AbstractImageItemBinding lockBinding;
    @NonNull
    private final TextView titleView3;
    /**
     * Created once in the constructor and attached to the card only when bit 64 is set, so the
     * same listener stays on the card for the binding's life.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 for a change reported by the included state binding, 2 content image, 4 alpha, 8
     * click relay, 16 overlay, 32 video item, 64 full invalidate. Bits from 128 up are set only
     * inside executeBindings by the clip and live branches. Every access shown holds the lock on
     * this.
     */
    private long dirtyFlags = -1L;

    public BffSelectableTabVideoItemV21Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 16-slot array using the include table and id map,
        // then the private constructor casts the slots to fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    /**
     * Stores the image in the inherited config field and marks bit 2; on the next pass mask 66
     * reloads the image view.
     */
    public void setContentItem(@Nullable BffImage contentItem) {
        this.config = contentItem;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.contentItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs while this pass is in progress
        // marks its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BffImage contentItem = this.config;
        float viewAlpha = this.progress;
        boolean overlayEnabled = this.selected;
        VideoItem videoItem = this.item;
        // 96 is bits 32 and 64: tile-derived values are recomputed only when the video item was
        // replaced or everything was invalidated.
        long videoItemDirtyFlags = dirtyFlags & 96L;
        boolean videoTileIsClip;
        boolean videoTileIsClipForInfoLine;
        boolean shouldShowBrandLogo;
        boolean videoTileIsFullEpisode;
        String videoTileLabelBadge;
        float videoTilePercentViewed;
        boolean videoTileIsClipForTitle;
        int videoItemVideoTileColor;
        boolean hasLabelBadge;
        int badgeViewColorResource;
        String videoTileBrandLogoWhite;
        String videoTileTitle;
        String videoTileBrand;
        boolean videoTileShowProgress;
        int badgeViewCompatTintColor;
        String videoTileInfoLine;
        VideoTile videoTile;
        if (videoItemDirtyFlags != 0L) {
            VideoTile brandVideoTile;
            // A null item gives a null tile; every tile value then falls back to null, false or 0,
            // so the views are cleared rather than left showing an earlier item.
            if (videoItem != null) {
                brandVideoTile = videoItem.getVideoTile();
                videoTile = videoItem.getVideoTile();
            } else {
                brandVideoTile = null;
                videoTile = null;
            }
            BffColor videoTileLightPrimaryColor;
            if (brandVideoTile != null) {
                videoTileIsClip = brandVideoTile.isClip();
                videoTileIsClipForInfoLine = brandVideoTile.isClip();
                videoTileBrandLogoWhite = brandVideoTile.getWhiteBrandLogo();
                shouldShowBrandLogo = brandVideoTile.shouldShowBrandLogo();
                videoTileIsFullEpisode = brandVideoTile.isFullEpisode();
                videoTileBrand = brandVideoTile.getBrand();
                videoTileLightPrimaryColor = brandVideoTile.getLightPrimaryColor();
            } else {
                videoTileLightPrimaryColor = null;
                videoTileIsClip = false;
                videoTileIsClipForInfoLine = false;
                videoTileBrandLogoWhite = null;
                shouldShowBrandLogo = false;
                videoTileIsFullEpisode = false;
                videoTileBrand = null;
            }
            if (videoItemDirtyFlags != 0L) {
                dirtyFlags |= videoTileIsClip ? 1024L : 512L;
            }
            boolean videoTileLiveFlag;
            if (videoTile != null) {
                videoTileLabelBadge = videoTile.getLabelBadge();
                videoTileInfoLine = videoTile.getInfoLine();
                videoTilePercentViewed = videoTile.getPercentViewed();
                videoTileShowProgress = videoTile.shouldShowProgress();
                videoTileIsClipForTitle = videoTile.isClip();
                videoTileLiveFlag = videoTile.isLiveFlag();
                videoTileTitle = videoTile.getTitle();
            } else {
                videoTileLabelBadge = null;
                videoTileInfoLine = null;
                videoTilePercentViewed = 0.0F;
                videoTileShowProgress = false;
                videoTileIsClipForTitle = false;
                videoTileLiveFlag = false;
                videoTileTitle = null;
            }
            if ((dirtyFlags & 96L) != 0L) {
                // The live flag picks between two sets of internal bits here and between the two
                // badge color schemes below.
                if (videoTileLiveFlag) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                }
            }
            // The tile's light primary color becomes the card's ripple color; with no color the
            // value is 0.
            videoItemVideoTileColor = videoTileLightPrimaryColor != null ? videoTileLightPrimaryColor.getColor() : 0;
            hasLabelBadge = videoTileLabelBadge != null;
            // Live tiles get white badge text on the colorSelected background, other tiles black
            // text on white. A tile whose badge text is null hides the badge, since hasLabelBadge
            // is then false.
            badgeViewColorResource = ViewDataBinding.getColorFromResource(this.badgeView, videoTileLiveFlag ? ColorResources.white : ColorResources.black);
            badgeViewCompatTintColor = videoTileLiveFlag ? ViewDataBinding.getColorFromResource(this.badgeView, ColorResources.colorSelected) : ViewDataBinding.getColorFromResource(this.badgeView, ColorResources.white);
        } else {
            videoTileBrand = null;
            videoTileInfoLine = null;
            videoTileTitle = null;
            videoTileLabelBadge = null;
            videoTile = null;
            videoItemVideoTileColor = 0;
            badgeViewCompatTintColor = 0;
            videoTileBrandLogoWhite = null;
            badgeViewColorResource = 0;
            videoTileIsClip = false;
            videoTileIsClipForInfoLine = false;
            shouldShowBrandLogo = false;
            videoTileIsFullEpisode = false;
            videoTileShowProgress = false;
            videoTilePercentViewed = 0.0F;
            videoTileIsClipForTitle = false;
            hasLabelBadge = false;
        }
        long videoTileDirtyFlags = 96L & dirtyFlags;
        // Clips show their title in the caption, everything else shows the info line.
        String captionText = videoTileDirtyFlags != 0L ? videoTileIsClip ? videoTileTitle : videoTileInfoLine : null;
        // Alpha changes (bit 4) or a full invalidate (bit 64) reapply one alpha to all four text
        // views; setAlpha needs API 11, hence the SDK check.
        if ((dirtyFlags & 68L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.titleView.setAlpha(viewAlpha);
            this.titleView3.setAlpha(viewAlpha);
            this.subtitleView.setAlpha(viewAlpha);
            this.captionView.setAlpha(viewAlpha);
        }
        // titleView and subtitleView appear only for clips, titleView3 only for full episodes. A
        // clip therefore shows its info line in subtitleView and its title in captionView; a
        // non-clip hides subtitleView and shows the info line in captionView instead.
        if (videoTileDirtyFlags != 0L) {
            this.titleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileIsClipForTitle));
            RippleBindingAdapter.setFrameRippleColor(this.cardView, videoItemVideoTileColor);
            // Setters on the included bindings only mark those bindings dirty; their views change
            // when they are flushed at the end of this method.
            this.watchedLayerBinding.setItem(videoTile);
            this.brandLogoBinding.setShowBadge(shouldShowBrandLogo);
            this.brandLogoBinding.setBrandTitle(videoTileBrand);
            this.brandLogoBinding.setLogoUrl(videoTileBrandLogoWhite);
            ViewBindingAdapter.setBackground(this.badgeView, Converters.convertColorToDrawable(badgeViewCompatTintColor));
            TextViewBindingAdapter.setText(this.badgeView, videoTileLabelBadge);
            this.badgeView.setTextColor(badgeViewColorResource);
            this.badgeView.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasLabelBadge));
            this.lockBinding.setItem(videoItem);
            TextViewBindingAdapter.setText(this.titleView3, videoTileTitle);
            this.titleView3.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileIsFullEpisode));
            TextViewBindingAdapter.setText(this.subtitleView, videoTileInfoLine);
            this.subtitleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileIsClipForInfoLine));
            TextViewBindingAdapter.setText(this.captionView, captionText);
            this.contentBinding.setProgress(videoTilePercentViewed);
            this.contentBinding.setShowProgress(videoTileShowProgress);
        }
        // Bits 2 or 64 reload the image through ImageBindingAdapter, passing null and false for
        // its last two arguments.
        if ((dirtyFlags & 66L) != 0L) {
            ImageBindingAdapter.setBffImage(this.imageView, contentItem, null, false);
        }
        if ((dirtyFlags & 64L) != 0L) {
            this.cardView.setOnClickListener(clickListener);
        }
        // 80 is bits 16 and 64, so the dim overlay is updated when the overlay switch changes or
        // on a full invalidate.
        if ((dirtyFlags & 80L) != 0L) {
            this.dimOverlayBinding.setEnabled(overlayEnabled);
        }
        // Flushes each included binding after all setters above have run, so values passed to them
        // in this pass reach their views in the same pass.
        ViewDataBinding.executeBindingsOn(this.brandLogoBinding);
        ViewDataBinding.executeBindingsOn(this.contentBinding);
        ViewDataBinding.executeBindingsOn(this.watchedLayerBinding);
        ViewDataBinding.executeBindingsOn(this.dimOverlayBinding);
        ViewDataBinding.executeBindingsOn(this.lockBinding);
    }

    private BffSelectableTabVideoItemV21Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (FrameLayout) bindings[3],
                (TextView) bindings[8],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[15],
                (TextView) bindings[9],
                (TextView) bindings[6],
                ((ItemStateBinding) (bindings[11])));
        // Clearing the tags removes the markers data binding used to find these views once they
        // are held in fields.
        this.frame.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.overlayLayout.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.watchedLayerBinding = ((ItemBinding) (bindings[12]));
        // setContainedBinding links the child to this binding so it is managed as part of this
        // one.
        this.setContainedBinding(this.watchedLayerBinding);
        this.dimOverlayBinding = ((EnabledBinding) (bindings[13]));
        this.setContainedBinding(this.dimOverlayBinding);
        this.brandLogoBinding = ((BrandLogoBinding3) (bindings[10]));
        this.setContainedBinding(this.brandLogoBinding);
        this.badgeView = (TextView) bindings[4];
        this.badgeView.setTag(null);
        this.lockContainer = (FrameLayout) bindings[5];
        this.lockContainer.setTag(null);
        this.lockBinding = ((AbstractImageItemBinding) (bindings[14]));
        this.setContainedBinding(this.lockBinding);
        this.titleView3 = (TextView) bindings[7];
        this.titleView3.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.setRootTag(root);
        // The id 1 is what the listener passes back as position to onItemClick.
        this.clickListener = new IndexedClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return this.lockBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        this.brandLogoBinding.invalidateAll();
        this.contentBinding.invalidateAll();
        this.watchedLayerBinding.invalidateAll();
        this.dimOverlayBinding.invalidateAll();
        this.lockBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProgressChanged((ItemStateBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the alpha in the inherited progress field and marks bit 4, which mask 68 turns into
     * setAlpha calls.
     */
    public void setViewAlpha(float viewAlpha) {
        this.progress = viewAlpha;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.viewAlpha);
        super.requestRebind();
    }

    /**
     * Marks bit 8, which no mask in executeBindings reads; onItemClick reads dataHolder when the
     * click happens, so a new relay takes effect without any view update.
     */
    public void setItemClickCallback(@Nullable ItemEventRelay<VideoItem> itemClickCallback) {
        this.dataHolder = itemClickCallback;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingVariables.itemClickCallback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        this.dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        this.lockBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.contentItem == variableId) {
            setContentItem((BffImage) variable);
        } else if (BindingVariables.viewAlpha == variableId) {
            setViewAlpha((Float) variable);
        } else if (BindingVariables.itemClickCallback == variableId) {
            setItemClickCallback((ItemEventRelay<VideoItem>) variable);
        } else if (BindingVariables.overlayEnabled == variableId) {
            setOverlayEnabled((Boolean) variable);
        } else if (BindingVariables.videoItem == variableId) {
            setVideoItem((VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the switch in the inherited selected field and marks bit 16 for the dim overlay
     * update.
     */
    public void setOverlayEnabled(boolean overlayEnabled) {
        this.selected = overlayEnabled;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingVariables.overlayEnabled);
        super.requestRebind();
    }

    /**
     * Stores the item and marks bit 32, which drives every tile-derived view and the lock binding.
     */
    public void setVideoItem(@Nullable VideoItem videoItem) {
        this.item = videoItem;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingVariables.videoItem);
        super.requestRebind();
    }

    /**
     * Only a notification for all properties of the state binding marks bit 1; notifications for
     * single properties are ignored and return false.
     */
    private boolean onProgressChanged(ItemStateBinding viewBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads relay and item when the click happens; with no relay the click does nothing, and
        // with a relay a null item is still published. Position and view are not used.
        final ItemEventRelay<VideoItem> itemClickCallback = dataHolder;
        final VideoItem videoItem = item;
        if (itemClickCallback != null) {
            itemClickCallback.publishRawItem(videoItem);
        }
    }

    static {
        // Slot 1 (overlayLayout) includes the progress, watched layer and dim overlay layouts in
        // slots 11 to 13; slot 3 (frame) holds the brand logo in slot 10; slot 5 (lockContainer)
        // holds the lock view in slot 14.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(16);
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"view_progress_watched", "view_watched_layer_bff", "bff_brand_in_package_dim_overlay"},
                new int[]{11, 12, 13},
                new int[]{LayoutIds.view_progress_watched, LayoutIds.view_watched_layer_bff, LayoutIds.bff_brand_in_package_dim_overlay});
        INCLUDED_LAYOUTS.setIncludes(3,
                new String[]{"brand_tile_logo_view"},
                new int[]{10},
                new int[]{LayoutIds.brand_tile_logo_view});
        INCLUDED_LAYOUTS.setIncludes(5,
                new String[]{"bff_video_lock_view"},
                new int[]{14},
                new int[]{LayoutIds.bff_video_lock_view});
        VIEW_ID_MAP = new SparseIntArray();
        // The view with this id fills slot 15, the LinearLayout handed to the super constructor.
        VIEW_ID_MAP.put(CommonUiViewIds.ll_show_detail_episode_title, 15);
    }
}
