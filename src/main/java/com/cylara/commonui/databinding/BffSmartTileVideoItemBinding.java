/*
 * Binds a video tile card: item-derived text, a label badge, the brand logo, lock and progress
 * includes, the tile image, a dim overlay and a click relay. Each setter stores its value in a
 * base-class field, sets one dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits, updates only the views whose mask matches, then flushes the five included
 * bindings. The constructor maps 16 view slots, wires the includes and ends with invalidateAll, so
 * the first pass binds everything. A card click goes through an IndexedClickListener to
 * onItemClick, which forwards the current VideoItem to the click handler.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.ColorResources;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;

public class BffSmartTileVideoItemBinding extends ContentBaseBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds three included layouts at slots 11 to 13, slot 3 holds the brand logo at
        // slot 10 and slot 5 holds the lock view at slot 14; mapBindings fills those slots with
        // the include bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"view_progress_watched", "view_watched_layer_bff", "bff_brand_in_package_dim_overlay"},
            new int[] {11, 12, 13},
            new int[] {com.cylara.commonui.LayoutIds.view_progress_watched, com.cylara.commonui.LayoutIds.view_watched_layer_bff, com.cylara.commonui.LayoutIds.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(3, 
            new String[] {"brand_tile_logo_view"},
            new int[] {10},
            new int[] {com.cylara.commonui.LayoutIds.brand_tile_logo_view});
        sIncludes.setIncludes(5, 
            new String[] {"bff_video_lock_view"},
            new int[] {14},
            new int[] {com.cylara.commonui.LayoutIds.bff_video_lock_view});
        // These views are found by id rather than by binding tag; the episode title row lands in
        // slot 15 and is handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.ll_show_detail_episode_title, 15);
    }
    // one bit per variable or observed field; 0x40 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView labelBadge;
    @NonNull
    private final android.widget.FrameLayout lockContainer;
    @NonNull
    private final android.widget.TextView secondaryText;
    /**
     * Built once in the constructor with index 1 and attached to the card root only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener tileClickListener;
    // values
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 brandLogo;
    @Nullable
    private final com.cylara.commonui.databinding.WatchedLayerBinding progressView;
    @Nullable
    private final com.cylara.commonui.databinding.DimOverlayBinding watchedLayer;
    @Nullable
    private final com.cylara.commonui.databinding.LockViewBinding lockView;

    /**
     * The inflated root is scanned into a 16-element slot array, which the private constructor
     * casts into the typed views.
     */
    public BffSmartTileVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BffSmartTileVideoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 1 as the local field count, matching the single observed field handled in
        // onFieldChange case 0; slot 11 becomes the base class's header binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.cylara.commonui.databinding.ItemStateBinding) bindings[11]
            );
        // Each bound view's mapping tag is cleared once the view has been captured.
        this.frame.setTag(null);
        this.labelBadge = (android.widget.TextView) bindings[4];
        this.labelBadge.setTag(null);
        this.lockContainer = (android.widget.FrameLayout) bindings[5];
        this.lockContainer.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[7];
        this.secondaryText.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.brandLogo = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[10];
        // Each include is registered as contained, so its rebinds are scheduled through this
        // binding.
        setContainedBinding(this.brandLogo);
        this.progressView = (com.cylara.commonui.databinding.WatchedLayerBinding) bindings[12];
        setContainedBinding(this.progressView);
        this.watchedLayer = (com.cylara.commonui.databinding.DimOverlayBinding) bindings[13];
        setContainedBinding(this.watchedLayer);
        this.lockView = (com.cylara.commonui.databinding.LockViewBinding) bindings[14];
        setContainedBinding(this.lockView);
        setRootTag(root);
        tileClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Construction ends by marking everything dirty, so the first executeBindings pushes all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: a full rebind replaces any pending bits, and 0x40 is
        // in every mask checked in executeBindings, so every branch runs.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Each include is also marked fully dirty, so it redraws when it is flushed at the end of
        // executeBindings.
        brandLogo.invalidateAll();
        headerBinding.invalidateAll();
        progressView.invalidateAll();
        watchedLayer.invalidateAll();
        lockView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any include has unflushed bits; the includes are
     * checked in the same order they are flushed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (watchedLayer.hasPendingBindings()) {
            return true;
        }
        if (lockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter and returns false for ids this layout
     * does not declare. The float and boolean branches unbox the Object, so passing null for
     * percentViewed or liveFlag throws a NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.cylara.commonui.BR.videoTile == variableId) {
            setVideoTile((com.cylara.data.model.api.bff.BffImage) variable);
        }
        else if (com.cylara.commonui.BR.percentViewed == variableId) {
            setPercentViewed((float) variable);
        }
        else if (com.cylara.commonui.BR.clickHandler == variableId) {
            setClickHandler((com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem>) variable);
        }
        else if (com.cylara.commonui.BR.liveFlag == variableId) {
            setLiveFlag((boolean) variable);
        }
        else if (com.cylara.commonui.BR.videoItem == variableId) {
            setVideoItem((com.cylara.data.model.api.bff.VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The owner is forwarded to every include, so all of them follow the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
        watchedLayer.setLifecycleOwner(lifecycleOwner);
        lockView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header ItemStateBinding, is observed. A whole-object change sets bit
     * 0x1 and returns true so a rebind is scheduled; any other field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cylara.commonui.databinding.ItemStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.databinding.ItemStateBinding ViewModel, int fieldId) {
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every setter here follows the same order: store the base field, OR its bit under the lock,
     * notify the bindable property, then request a rebind. The bits are 0x2 tile, 0x4
     * percentViewed, 0x8 click handler, 0x10 live flag and 0x20 video item.
     */
    public void setVideoTile(@Nullable com.cylara.data.model.api.bff.BffImage VideoTile) {
        this.tile = VideoTile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.videoTile);
        super.requestRebind();
    }
    public void setPercentViewed(float percentViewed) {
        this.progress = percentViewed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.percentViewed);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no executeBindings mask; the relay is read at click time in onItemClick,
     * so a new handler takes effect without any view update.
     */
    public void setClickHandler(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> resourceState) {
        this.resourceState = resourceState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Stored in the base field selected; its only use is the dim overlay's enabled state, under
     * mask 0x50.
     */
    public void setLiveFlag(boolean isLiveFlag) {
        this.selected = isLiveFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.liveFlag);
        super.requestRebind();
    }
    public void setVideoItem(@Nullable com.cylara.data.model.api.bff.VideoItem VideoItem) {
        this.item = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.videoItem);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty bits under the lock, so a setter called while this runs sets
     * fresh bits for the next pass. The fields are copied into locals once, so every branch works
     * from the same values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.BffImage tile = this.tile;
        float progress = this.progress;
        boolean selected = this.selected;
        com.cylara.data.model.api.bff.VideoItem item = this.item;
        com.cylara.data.model.api.bff.VideoTile itemVideoTile = null;
        com.cylara.data.model.api.bff.VideoTile videoTile = null;
        java.lang.String secondaryTitle = null;
        boolean item_videoTile_isClip = false;
        java.lang.String titleString = null;
        java.lang.String videoTileWhiteBrandLogo = null;
        boolean itemVideoTileShouldShowBrandLogo = false;
        boolean item_videoTile_isFullEpisode = false;
        java.lang.String item_videoTile_brand = null;
        java.lang.String videoTileLabelBadge = null;
        java.lang.String videoTileInfoLine = null;
        float videoTilePercentViewed = 0f;
        boolean videoTileShouldShowProgress = false;
        boolean videoTileIsClip = false;
        boolean videoTileIsLiveFlag = false;
        boolean videoTileLabelBadgeNotNull = false;
        int labelBadgeTextColor = 0;
        int labelBadgeBackgroundColor = 0;

        // Bit 0x20 (item) or a full rebind re-reads every item-derived value. With a null item or
        // a null videoTile, all locals keep their defaults (null text, false flags, 0f progress),
        // so every visibility below is computed from false and the header fraction becomes 0.
        if ((dirtyFlags & 0x60L) != 0) {
                if (item != null) {
                    // read item.videoTile
                    itemVideoTile = item.getVideoTile();
                    videoTile = item.getVideoTile();
                }
                if (itemVideoTile != null) {
                    // read item.videoTile.secondaryTitle
                    secondaryTitle = itemVideoTile.getSecondaryTitle();
                    // read item.videoTile.isClip
                    item_videoTile_isClip = itemVideoTile.isClip();
                    // read item.videoTile.title
                    titleString = itemVideoTile.getTitle();
                    // read item.videoTile.whiteBrandLogo
                    videoTileWhiteBrandLogo = itemVideoTile.getWhiteBrandLogo();
                    // read item.videoTile.shouldShowBrandLogo
                    itemVideoTileShouldShowBrandLogo = itemVideoTile.shouldShowBrandLogo();
                    // read item.videoTile.isFullEpisode
                    item_videoTile_isFullEpisode = itemVideoTile.isFullEpisode();
                    // read item.videoTile.brand
                    item_videoTile_brand = itemVideoTile.getBrand();
                }
                if (videoTile != null) {
                    // read item.videoTile.labelBadge
                    videoTileLabelBadge = videoTile.getLabelBadge();
                    // read item.videoTile.infoLine
                    videoTileInfoLine = videoTile.getInfoLine();
                    // read item.videoTile.percentViewed
                    videoTilePercentViewed = videoTile.getPercentViewed();
                    // read item.videoTile.shouldShowProgress
                    videoTileShouldShowProgress = videoTile.shouldShowProgress();
                    // read item.videoTile.isClip
                    videoTileIsClip = videoTile.isClip();
                    // read item.videoTile.isLiveFlag
                    videoTileIsLiveFlag = videoTile.isLiveFlag();
                }

            if((dirtyFlags & 0x60L) != 0) {
                if(videoTileIsLiveFlag) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read item.videoTile.labelBadge != null
            videoTileLabelBadgeNotNull = videoTileLabelBadge != null;
            // read item.videoTile.isLiveFlag ? white : black
            labelBadgeTextColor = ViewDataBinding.getColorFromResource(this.labelBadge, videoTileIsLiveFlag ? ColorResources.white : ColorResources.black);
            // read item.videoTile.isLiveFlag ? colorSelected : white
            labelBadgeBackgroundColor = videoTileIsLiveFlag ? ViewDataBinding.getColorFromResource(this.labelBadge, ColorResources.colorSelected) : ViewDataBinding.getColorFromResource(this.labelBadge, ColorResources.white);
        }
        // Bit 0x4 or a full rebind applies the percentViewed value as the alpha of four text
        // views; for example, 0.5f gives half opacity. setAlpha needs API 11, hence the SDK check.
        // A percentViewed change alone leaves item-derived views untouched, because 0x60 does not
        // match 0x4.
        if ((dirtyFlags & 0x44L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(progress);
                this.secondaryText.setAlpha(progress);
                this.subtitleView.setAlpha(progress);
                this.actionView.setAlpha(progress);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileIsClip));
            // progressView takes the VideoTile, while lockView below takes the whole VideoItem;
            // either may be null.
            this.progressView.setItem(videoTile);
            this.brandLogo.setShowBadge(itemVideoTileShouldShowBrandLogo);
            this.brandLogo.setBrandTitle(item_videoTile_brand);
            this.brandLogo.setLogoUrl(videoTileWhiteBrandLogo);
            // The badge background is colorSelected for live tiles and white otherwise. The text
            // color set below is white or black to match, and both are resolved against the badge
            // view's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelBadge, androidx.databinding.adapters.Converters.convertColorToDrawable(labelBadgeBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelBadge, videoTileLabelBadge);
            this.labelBadge.setTextColor(labelBadgeTextColor);
            this.labelBadge.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileLabelBadgeNotNull));
            this.lockView.setItem(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTitle);
            this.secondaryText.setVisibility(BooleanConversionAdapters.booleanToVisibility(item_videoTile_isFullEpisode));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, videoTileInfoLine);
            this.subtitleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(item_videoTile_isClip));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, titleString);
            // The header fraction comes from the tile's own percentViewed, not from the
            // percentViewed variable, which only drives alpha.
            this.headerBinding.setFraction(videoTilePercentViewed);
            this.headerBinding.setActive(videoTileShouldShowProgress);
        }
        // Bit 0x2 (tile) or a full rebind reloads the image through the shared BffImage adapter; a
        // null tile is passed through as is.
        if ((dirtyFlags & 0x42L) != 0) {
            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(imageView, tile, null, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes, so it only needs attaching on a full rebind.
            this.cardRoot.setOnClickListener(tileClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.watchedLayer.setEnabled(selected);
        }
        // batch finished
        executeBindingsOn(brandLogo);
        // Together with the brandLogo flush before it, each include runs its own pending bindings
        // only after this binding has pushed its inputs, so it shows the values set above in the
        // same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(progressView);
        executeBindingsOn(watchedLayer);
        executeBindingsOn(lockView);
    }

    /**
     * Index and view are ignored because only one listener exists. The current item, possibly
     * null, is published to the relay, and nothing happens when no click handler is set.
     */
    @Override
    public final void onItemClick(int index, android.view.View view) {
        com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> resourceStateItemEventRelay = this.resourceState;
        com.cylara.data.model.api.bff.VideoItem item = this.item;
        if (resourceStateItemEventRelay != null) {
            resourceStateItemEventRelay.publishRawItem(item);
        }
    }

}
