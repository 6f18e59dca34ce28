/*
 * Binds one selectable video tile card. The item's VideoTile supplies the texts, the label badge
 * and the values for the brand logo, watched-layer, progress and lock sub-layouts. The image comes
 * from dataItem, and the selected state drives the dim overlay. A click anywhere on the card
 * publishes the current tile to the callback. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, updates only
 * the view groups whose masks match, and finally runs each included binding.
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

import com.cylara.commonui.BR;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class BffSelectableTabVideoItemBinding extends ContainerItemBinding
        implements IndexedClickListener.ClickCallback {

    /**
     * Describes the 16 binding slots that hold included layouts. Slot 1 (the overlay layout) holds
     * the progress, watched-layer and dim-overlay includes at slots 11–13. Slot 3 (the frame)
     * holds the brand logo at slot 10, and slot 5 (the lock container) holds the lock view at slot
     * 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"view_progress_watched", "view_watched_layer_bff", "bff_brand_in_package_dim_overlay"}, new int[] {11, 12, 13}, new int[] {LayoutIds.view_progress_watched, LayoutIds.view_watched_layer_bff, LayoutIds.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(3, new String[] {"brand_tile_logo_view"}, new int[] {10}, new int[] {LayoutIds.brand_tile_logo_view});
        sIncludes.setIncludes(5, new String[] {"bff_video_lock_view"}, new int[] {14}, new int[] {LayoutIds.bff_video_lock_view});
        // The episode title row is located by its id and lands in slot 15, which the constructor
        // passes to the parent as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.ll_show_detail_episode_title, 15);
    }

    /**
     * Dirty bits are 0x1 for a content dataVersion change, 0x2 dataItem, 0x4 percentViewed, 0x8
     * callback, 0x10 selected, 0x20 tile and 0x40 full invalidate. The starting value of -1L has
     * every bit set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView cardView;
    @Nullable
    private final WatchedLayerBinding watchedLayerBinding;
    @Nullable
    private final DimOverlayBinding dimOverlayBinding;
    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;
    @NonNull
    private final TextView badgeView;
    @NonNull
    private final FrameLayout lockContainer;
    @Nullable
    private final LockViewBinding lockViewBinding;
    @NonNull
    private final TextView titleView2;
    /**
     * A single listener for the whole card. It is built once in the constructor and attached only
     * on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public BffSelectableTabVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 16-entry array using sIncludes and
        // sViewsWithIds; the private constructor then picks views and included bindings out of it
        // by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BffSelectableTabVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field (slot 0) is declared, and it is handled by onFieldChange.
        // Slot 11's ItemStateBinding is handed to the parent here.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ItemStateBinding) bindings[11]
            );
        this.frame.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.overlayLayout.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.watchedLayerBinding = (WatchedLayerBinding) bindings[12];
        setContainedBinding(this.watchedLayerBinding);
        this.dimOverlayBinding = (DimOverlayBinding) bindings[13];
        setContainedBinding(this.dimOverlayBinding);
        this.brandLogoBinding = (BrandLogoBinding3) bindings[10];
        setContainedBinding(this.brandLogoBinding);
        this.badgeView = (TextView) bindings[4];
        this.badgeView.setTag(null);
        this.lockContainer = (FrameLayout) bindings[5];
        this.lockContainer.setTag(null);
        this.lockViewBinding = (LockViewBinding) bindings[14];
        setContainedBinding(this.lockViewBinding);
        this.titleView2 = (TextView) bindings[7];
        this.titleView2.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        // Must come after every field above is assigned, because invalidateAll calls invalidateAll
        // on each included binding and would hit a null field otherwise.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 alone means a full rebind. Every group in executeBindings tests a mask that
                // contains 0x40 (0x60, 0x44, 0x42, 0x40, 0x50), so all views are rebound.
                mDirtyFlags = 0x40L;
        }
        brandLogoBinding.invalidateAll();
        contentBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        lockViewBinding.invalidateAll();
        // Only schedules executeBindings; no view changes happen inside this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first, then each included binding in turn; the
            // first one with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (lockViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // Passing null for percentViewed or selected fails on unboxing, and passing a wrong type
        // fails on the cast.
        if (BR.dataItem == variableId) {
            setDataItem((BffImage) variable);
        }
        else if (BR.percentViewed == variableId) {
            setPercentViewed((float) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((ItemEventRelay<VideoItem>) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.tile == variableId) {
            setTile((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included layout gets the same lifecycle owner as this one.
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        this.dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        this.lockViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored and reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onDataChanged((ItemStateBinding) object, fieldId);
    }

    private boolean onDataChanged(ItemStateBinding DataChanged, int fieldId) {
        // Only a dataVersion change on the observed content binding sets bit 0x1; returning true
        // reports that the change was handled.
        if (fieldId == BR.dataVersion) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The value is stored before the bit is set, so the pass that reads the bit also sees the new
     * value. The views change only when executeBindings runs.
     */
    public void setDataItem(@Nullable BffImage DataItem) {
        this.mDataItem = DataItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dataItem);
        super.requestRebind();
    }
    public void setPercentViewed(float PercentViewed) {
        this.mPercentViewed = PercentViewed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.percentViewed);
        super.requestRebind();
    }
    public void setCallback(@Nullable ItemEventRelay<VideoItem> Callback) {
        // Bit 0x8 is not part of any mask in executeBindings, because onItemClick reads mCallback
        // at click time.
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        // selected feeds only the dim overlay, through mask 0x50.
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setTile(@Nullable VideoItem Tile) {
        // A tile change sets 0x20, which drives the whole 0x60 group: texts, badge, brand logo,
        // lock, watched layer and progress.
        this.mTile = Tile;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tile);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass therefore sets bits that the next pass will pick up instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of values.
        BffImage dataItem = mDataItem;
        float percentViewed = mPercentViewed;
        boolean selected = this.selected;
        VideoItem tile = mTile;
        boolean tileVideoTileIsClip = false;
        boolean tileVideoTileIsClip1 = false;
        boolean tileVideoTileShouldShowBrandLogo = false;
        boolean tileVideoTileIsFullEpisode = false;
        String tileVideoTileLabelBadge = null;
        boolean tileGetVideoTileIsClip = false;
        boolean tileVideoTileLabelBadgeNotNull = false;
        int badgeTextColor = 0;
        float tileVideoTilePercentViewed = 0.0f;
        boolean tileVideoTileShouldShowProgress = false;
        String tileVideoTileTitle = null;
        VideoTile tileGetVideoTile = null;
        String tileVideoTileWhiteBrandLogo = null;
        int badgeBackgroundColor = 0;
        String tileVideoTileInfoLine = null;
        String tileVideoTileBrand = null;

        // The tile is read only when it changed or on a full rebind. If the tile or its VideoTile
        // is null, every derived value keeps its default (false, null or 0), and the badge colors
        // fall to the non-live pair.
        if ((dirtyFlags & 0x60L) != 0) {
            VideoTile tileVideoTile = null;
            if (tile != null) {
                // read tile.videoTile
                tileVideoTile = tile.getVideoTile();
                tileGetVideoTile = tile.getVideoTile();
            }

            if (tileVideoTile != null) {
                tileVideoTileIsClip = tileVideoTile.isClip();
                tileVideoTileIsClip1 = tileVideoTile.isClip();
                tileVideoTileWhiteBrandLogo = tileVideoTile.getWhiteBrandLogo();
                tileVideoTileShouldShowBrandLogo = tileVideoTile.shouldShowBrandLogo();
                tileVideoTileIsFullEpisode = tileVideoTile.isFullEpisode();
                tileVideoTileBrand = tileVideoTile.getBrand();
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (tileVideoTileIsClip) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            boolean tileVideoTileIsLiveFlag = false;
            if (tileGetVideoTile != null) {
                tileVideoTileLabelBadge = tileGetVideoTile.getLabelBadge();
                tileVideoTileInfoLine = tileGetVideoTile.getInfoLine();
                tileVideoTilePercentViewed = tileGetVideoTile.getPercentViewed();
                tileVideoTileShouldShowProgress = tileGetVideoTile.shouldShowProgress();
                tileGetVideoTileIsClip = tileGetVideoTile.isClip();
                tileVideoTileIsLiveFlag = tileGetVideoTile.isLiveFlag();
                tileVideoTileTitle = tileGetVideoTile.getTitle();
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (tileVideoTileIsLiveFlag) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

            // For example, a non-live tile with a label badge gives a visible badge with black
            // text on white, while a null badge leaves the visibility flag false.
            tileVideoTileLabelBadgeNotNull = tileVideoTileLabelBadge != null;
            // live badges use white text on the selected color, others black text on white
            badgeTextColor = getColorFromResource(badgeView, tileVideoTileIsLiveFlag ? ColorResources.white : ColorResources.black);
            badgeBackgroundColor = tileVideoTileIsLiveFlag ? getColorFromResource(badgeView, ColorResources.colorSelected) : getColorFromResource(badgeView, ColorResources.white);
        }
        // clips show their title in the caption, other videos their info line
        String captionText = (dirtyFlags & 0x60L) != 0 ? (tileVideoTileIsClip ? tileVideoTileTitle : tileVideoTileInfoLine) : null;

        // Runs when percentViewed changed or on a full rebind. The value is used directly as the
        // alpha of all four text views, and only when the build SDK int is 11 or higher.
        if ((dirtyFlags & 0x44L) != 0 && getBuildSdkInt() >= 11) {
            titleView.setAlpha(percentViewed);
            titleView2.setAlpha(percentViewed);
            subtitleView.setAlpha(percentViewed);
            captionView.setAlpha(percentViewed);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // titleView and subtitleView are shown by isClip, and titleView2 by isFullEpisode. The
            // values pushed into the included bindings here take effect when executeBindingsOn
            // runs below.
            titleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(tileGetVideoTileIsClip));
            watchedLayerBinding.setVideoTile(tileGetVideoTile);
            brandLogoBinding.setShouldShowBrandLogo(tileVideoTileShouldShowBrandLogo);
            brandLogoBinding.setBrand(tileVideoTileBrand);
            brandLogoBinding.setLogoUrl(tileVideoTileWhiteBrandLogo);
            ViewBindingAdapter.setBackground(badgeView, Converters.convertColorToDrawable(badgeBackgroundColor));
            TextViewBindingAdapter.setText(badgeView, tileVideoTileLabelBadge);
            badgeView.setTextColor(badgeTextColor);
            badgeView.setVisibility(BooleanConversionAdapters.booleanToVisibility(tileVideoTileLabelBadgeNotNull));
            // The lock view receives the whole VideoItem, not just its VideoTile.
            lockViewBinding.setTile(tile);
            TextViewBindingAdapter.setText(titleView2, tileVideoTileTitle);
            titleView2.setVisibility(BooleanConversionAdapters.booleanToVisibility(tileVideoTileIsFullEpisode));
            TextViewBindingAdapter.setText(subtitleView, tileVideoTileInfoLine);
            subtitleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(tileVideoTileIsClip1));
            TextViewBindingAdapter.setText(captionView, captionText);
            contentBinding.setPercentViewed(tileVideoTilePercentViewed);
            contentBinding.setShouldShowProgress(tileVideoTileShouldShowProgress);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The image reloads when dataItem changed (0x2) or on a full rebind; dataItem may be
            // null here.
            ImageBindingAdapter.loadImage(imageView, dataItem, null, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Because the mask is 0x40 alone, the listener is attached once after construction and
            // again after each invalidateAll.
            cardView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // For example, setSelected(true) sets 0x10. Since 0x10 & 0x50 is nonzero the overlay
            // updates, and since 0x10 & 0x60 is zero the tile views are left alone.
            dimOverlayBinding.setSelected(selected);
        }
        // The included bindings run their own pending work after the values above have been pushed
        // into them.
        executeBindingsOn(brandLogoBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(watchedLayerBinding);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(lockViewBinding);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Both fields are read at click time, so the click publishes whichever tile is current.
        // The position argument is unused, a null callback drops the click, and a null tile is
        // passed on as it is.
        ItemEventRelay<VideoItem> callbackMCallback = mCallback;
        VideoItem tile = mTile;

        boolean callbackMCallbackBoolean = (callbackMCallback) != (null);
        if (callbackMCallbackBoolean) {
            callbackMCallback.publishRawItem(tile);
        }
    }
}
