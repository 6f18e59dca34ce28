/*
 * Binds a video tile layout to its data: a video item, a tile image, a progress value used as text
 * alpha, selection and visibility flags, and an event relay for clicks. The values land on views
 * held by the parent binding, on views of its own, and on five included layouts. Each setter
 * stores its value, sets a bit in dirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears that mask, updates only the views whose bits are set, and
 * runs the included bindings. A click on the root view goes through an IndexedClickListener to
 * onItemClick, which hands the current item to the relay.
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
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class VideoTileBinding7 extends AuthButtonsBaseBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_IDS;

    static {
        // Sixteen slots, one per bound view or included binding that mapBindings returns; the
        // indices here must match the casts in the private constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // Each call names the parent view's index, the included layout, the slot its binding fills
        // and its layout id; here slot 10 is the progress include that the parent binding
        // receives.
        INCLUDES.setIncludes(0, new String[]{"view_progress_watched"}, new int[]{10}, new int[]{LayoutIds.view_progress_watched});
        INCLUDES.setIncludes(2, new String[]{"view_watched_layer_bff"}, new int[]{11}, new int[]{LayoutIds.view_watched_layer_bff});
        INCLUDES.setIncludes(3, new String[]{"bff_brand_in_package_dim_overlay"}, new int[]{12}, new int[]{LayoutIds.bff_brand_in_package_dim_overlay});
        INCLUDES.setIncludes(5, new String[]{"bff_video_lock_view"}, new int[]{13}, new int[]{LayoutIds.bff_video_lock_view});
        INCLUDES.setIncludes(9, new String[]{"brand_tile_logo_view"}, new int[]{14}, new int[]{LayoutIds.brand_tile_logo_view});
        // Views found only by id, with no binding expressions, go here; clip_badge_rectangle fills
        // slot 15.
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(CommonUiViewIds.clip_badge_rectangle, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout watchedFrame;
    @Nullable
    private final WatchedLayerBinding watchedLayer;
    @Nullable
    private final DimOverlayBinding dimOverlay;
    @NonNull
    private final TextView labelBadgeView;
    @NonNull
    private final FrameLayout lockFrame;
    @Nullable
    private final LockViewBinding videoLock;
    @Nullable
    private final BrandLogoBinding3 brandLogo;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * The constructor's invalidateAll call replaces this value with 512 before any binding runs.
     */
    private long dirtyFlags = -1L;

    public VideoTileBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, SPARSE_IDS));
    }

    private VideoTileBinding7(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The 1 is the count of observed local fields; field id 0 is the progress include passed
        // last, which onFieldChange watches.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[15]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (com.cylara.commonui.databinding.ViewProgressWatchedBinding) bindings[10]
        );
        // Views found by mapBindings still carry the layout's binding tags, and these calls clear
        // them.
        this.frame.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.actionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.watchedFrame = (android.widget.FrameLayout) bindings[2];
        this.watchedFrame.setTag(null);
        this.watchedLayer = (com.cylara.commonui.databinding.WatchedLayerBinding) bindings[11];
        // Registering each included binding as contained ties it to this binding's rebind cycle.
        setContainedBinding(watchedLayer);
        this.dimOverlay = (com.cylara.commonui.databinding.DimOverlayBinding) bindings[12];
        setContainedBinding(dimOverlay);
        this.labelBadgeView = (android.widget.TextView) bindings[4];
        this.labelBadgeView.setTag(null);
        this.lockFrame = (android.widget.FrameLayout) bindings[5];
        this.lockFrame.setTag(null);
        this.videoLock = (com.cylara.commonui.databinding.LockViewBinding) bindings[13];
        setContainedBinding(videoLock);
        this.brandLogo = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[14];
        setContainedBinding(brandLogo);
        this.titleView.setTag(null);
        setRootTag(root);
        // Clicks on the root report id 1 back to onItemClick on this object.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 512 stands for a full refresh: every mask test in executeBindings includes it, so
        // all views are rewritten on the next pass.
        synchronized (this) {
            dirtyFlags = 512L;
        }
        // Included bindings keep their own dirty state, so each has to be invalidated on its own.
        headerBinding.invalidateAll();
        watchedLayer.invalidateAll();
        dimOverlay.invalidateAll();
        videoLock.invalidateAll();
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayer.hasPendingBindings()) {
            return true;
        }
        if (dimOverlay.hasPendingBindings()) {
            return true;
        }
        if (videoLock.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.tile == variableId) {
            setTile((BffImage) variable);
        } else if (BR.progress == variableId) {
            setProgress((float) variable);
        } else if (BR.resourceState == variableId) {
            setResourceState((ItemEventRelay) variable);
        } else if (BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (BR.visible == variableId) {
            setVisible((boolean) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((boolean) variable);
        } else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        } else if (BR.item == variableId) {
            setItem((VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTile(@Nullable BffImage Tile) {
        this.tile = Tile;
        // The lock guards dirtyFlags because executeBindings reads and clears it under the same
        // monitor; without it a bit set during a pass could be lost.
        synchronized (this) {
            // Bit 2 is the tile; executeBindings tests it together with 512 as 0x202 to reload the
            // image.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.tile);
        super.requestRebind();
    }

    @Override
    public void setProgress(float Progress) {
        this.progress = Progress;
        synchronized (this) {
            // Bit 4 drives the alpha of the three text views through the 0x204 test.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
    }

    @Override
    public void setResourceState(@Nullable ItemEventRelay<VideoItem> ResourceState) {
        this.resourceState = ResourceState;
        synchronized (this) {
            // Bit 8 is set for the relay, but the relay is read at click time in onItemClick, so
            // no view depends on it.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.resourceState);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Bit 32, tested as 0x220, controls the root view's visibility.
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 128, tested as 0x280, toggles the frame, which is shown only when the tile is
            // not selected.
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable VideoItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 256 is the item; the 0x300 test re-reads every tile field from it.
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the progress include, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((com.cylara.commonui.databinding.ViewProgressWatchedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(ViewProgressWatchedBinding progress, int fieldId) {
        // Only a BR.all notification marks this binding dirty; returning true asks the framework
        // to schedule a rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included bindings do not inherit the owner, so each one is passed it directly.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayer.setLifecycleOwner(lifecycleOwner);
        dimOverlay.setLifecycleOwner(lifecycleOwner);
        videoLock.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one locked step, so setters called during the pass set
        // fresh bits for the next one instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BffImage tile = this.tile;
        float progress = this.progress;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        VideoItem item = this.item;
        // Computed only when selection or a full refresh is pending; otherwise the value is not
        // used.
        boolean notSelected = (dirtyFlags & 0x280L) != 0 ? !selected : false;
        boolean videoTileShouldShowBrandLogo = false;
        boolean labelBadgeVisible = false;
        int labelBadgeBackgroundColor = 0;
        int labelBadgeTextColor = 0;
        java.lang.String objectLabelBadge = null;
        java.lang.String videoTileSecondaryTitle = null;
        java.lang.String videoItemVideoTileTitle = null;
        java.lang.String videoTileWhiteBrandLogo = null;
        java.lang.String videoTileBrand = null;
        boolean videoTileShouldShowProgress = false;
        VideoTile videoTile = null;
        float videoTilePercentViewed = 0.0F;
        java.lang.String videoTileRating = null;

        // All tile-derived values are computed only when the item changed or on a full refresh. A
        // null item, or an item with a null video tile, leaves the defaults: null texts, 0 percent
        // viewed, progress inactive, brand logo off, and live false.
        if ((dirtyFlags & 0x300L) != 0) {
            VideoTile videoItemVideoTile = null;
            boolean videoTileIsLiveFlag = false;

            if (item != null) {
                videoItemVideoTile = item.getVideoTile();
                videoTile = item.getVideoTile();
            }
            if (videoItemVideoTile != null) {
                videoTileSecondaryTitle = videoItemVideoTile.getSecondaryTitle();
                videoItemVideoTileTitle = videoItemVideoTile.getTitle();
                videoTileWhiteBrandLogo = videoItemVideoTile.getWhiteBrandLogo();
                videoTileShouldShowBrandLogo = videoItemVideoTile.shouldShowBrandLogo();
                videoTileBrand = videoItemVideoTile.getBrand();
                videoTileRating = videoItemVideoTile.getRating();
            }
            if (videoTile != null) {
                objectLabelBadge = videoTile.getLabelBadge();
                videoTilePercentViewed = videoTile.getPercentViewed();
                videoTileShouldShowProgress = videoTile.shouldShowProgress();
                videoTileIsLiveFlag = videoTile.isLiveFlag();
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (videoTileIsLiveFlag) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (videoTileIsLiveFlag) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // A badge shows only when its label is non-null. A live tile gets white text on
            // colorSelected, and any other tile gets black text on white; for example, a non-live
            // tile with a label shows it black on white.
            labelBadgeVisible = objectLabelBadge != null;
            labelBadgeTextColor = ViewDataBinding.getColorFromResource(labelBadgeView, videoTileIsLiveFlag ? ColorResources.white : ColorResources.black);
            labelBadgeBackgroundColor = videoTileIsLiveFlag ? ViewDataBinding.getColorFromResource(labelBadgeView, ColorResources.colorSelected) : ViewDataBinding.getColorFromResource(labelBadgeView, ColorResources.white);
        }

        if ((dirtyFlags & 0x280L) != 0) {
            frame.setVisibility(BooleanConversionAdapters.booleanToVisibility(notSelected));
        }
        if ((dirtyFlags & 0x204L) != 0) {

                    // api 11
                    if (getBuildSdkInt() >= 11) {

                            subtitleView.setAlpha(progress);
                            actionView.setAlpha(progress);
                            titleView.setAlpha(progress);
                    }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, videoTileRating);
            TextViewBindingAdapter.setText(actionView, videoTileSecondaryTitle);
            // The included bindings get their inputs here and apply them when executeBindingsOn
            // runs at the end of this pass.
            watchedLayer.setItem(videoTile);
            ViewBindingAdapter.setBackground(labelBadgeView, Converters.convertColorToDrawable(labelBadgeBackgroundColor));
            TextViewBindingAdapter.setText(labelBadgeView, objectLabelBadge);
            labelBadgeView.setTextColor(labelBadgeTextColor);
            labelBadgeView.setVisibility(BooleanConversionAdapters.booleanToVisibility(labelBadgeVisible));
            videoLock.setItem(item);
            brandLogo.setShowBadge(videoTileShouldShowBrandLogo);
            brandLogo.setBrandTitle(videoTileBrand);
            brandLogo.setLogoUrl(videoTileWhiteBrandLogo);
            TextViewBindingAdapter.setText(titleView, videoItemVideoTileTitle);
            // The header binding is the progress include: its fraction is the tile's percent
            // viewed, and it is active only when the tile says progress should show.
            headerBinding.setFraction(videoTilePercentViewed);
            headerBinding.setActive(videoTileShouldShowProgress);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            ImageBindingAdapter.setBffImage(imageView, tile, null, false);
        }
        // The listener is attached only on a full refresh, because it never changes after
        // construction.
        if ((dirtyFlags & 0x200L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(enabled));
        }
        // Included bindings run after this binding's values are pushed to them, so they render in
        // the same frame.
        executeBindingsOn(headerBinding);
        executeBindingsOn(watchedLayer);
        executeBindingsOn(dimOverlay);
        executeBindingsOn(videoLock);
        executeBindingsOn(brandLogo);
    }
    @Override
    public final void onItemClick(int position, @Nullable View view) {
        ItemEventRelay<VideoItem> itemEventRelay = resourceState;
        VideoItem videoItem = item;
        if (itemEventRelay != null) {
            itemEventRelay.publishRawItem(videoItem);
        }
    }

    /**
     * Like the setters below it, this only assigns a field, with no dirty bit and no rebind
     * request.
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
