/*
 * Binds a video tile's views to a VideoItem and its VideoTile, plus flags for loading, enabled,
 * selected, locked, text alpha and a poster image config. Each setter stores its value, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, works out visibility, text and colours, and writes only the views whose inputs
 * changed. It then runs the five included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to those includes, and a tap on the root view reaches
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
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.RippleBindingAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

/**
 * Views come from the 28-slot array filled by mapBindings. Slots 0 to 22 are views of this layout
 * and slots 23 to 27 are included bindings.
 */
public class VideoTileViewBinding extends SeriesDetailBinding implements IndexedClickListener.ClickCallback {

    /**
     * Lists, for each parent view slot, the layouts it includes and the binding slots where their
     * bindings land.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Included binding from slot 27, nested under view slot 18. Each pass pushes brand logo data
     * into it.
     */
    @Nullable
    private final BrandLogoBinding3 mboundView181;
    /**
     * Included binding from slot 25, nested under view slot 3. It takes part in invalidation,
     * lifecycle and execution, but this pass sets no values on it.
     */
    @Nullable
    private final DimOverlayBinding mboundView241;
    /**
     * Included binding from slot 26, nested under view slot 5. It receives the whole item on each
     * item rebind.
     */
    @Nullable
    private final LockViewBinding mboundView271;
    /**
     * Included binding from slot 24, nested under view slot 2. It receives the item's VideoTile.
     */
    @Nullable
    private final WatchedLayerBinding mboundView51;
    /**
     * Created once in the constructor and attached to the root view only on a full invalidation
     * pass.
     */
    @Nullable
    private final View.OnClickListener mCallback147;
    @NonNull
    private final FrameLayout mboundView2;
    /**
     * Label badge text view. Its colours depend on the tile's live flag, and it is hidden when the
     * tile has no label badge.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Holds one pending-change bit per input, from 0x1 to 0x100, plus 0x200 for "rebind
     * everything". Reads and writes are done under synchronized(this) because setters and the
     * binding pass can interleave.
     */
    private long mDirtyFlags = -1;
    static {
        // Sized to 28 so the indexes match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The include under view slot 0 lands in binding slot 23, which is the last constructor
        // argument passed to the superclass.
        sIncludes.setIncludes(0, new String[]{"view_progress_watched"}, new int[]{23}, new int[]{R.layout.view_progress_watched});
        sIncludes.setIncludes(2, new String[]{"view_watched_layer_bff"}, new int[]{24}, new int[]{R.layout.view_watched_layer_bff});
        sIncludes.setIncludes(3, new String[]{"bff_brand_in_package_dim_overlay"}, new int[]{25}, new int[]{R.layout.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(5, new String[]{"bff_video_lock_view"}, new int[]{26}, new int[]{R.layout.bff_video_lock_view});
        sIncludes.setIncludes(18, new String[]{"brand_tile_logo_view"}, new int[]{27}, new int[]{R.layout.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    /**
     * Maps the inflated root into the 28-slot array and delegates to the private constructor.
     */
    public VideoTileViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VideoTileViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. Its only id, 0, is the included binding
        // in slot 23, which onFieldChange watches.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[12]
            , (View) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (View) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (com.cylara.commonui.databinding.IncludedBinding) bindings[23]
            );
        // Clears the tags that mapBindings used to locate each view, so the views keep no binding
        // markers.
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.dividerBottom.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.ratingText.setTag(null);
        this.genreText.setTag(null);
        this.yearText.setTag(null);
        this.posterImage.setTag(null);
        this.descriptionText.setTag(null);
        this.castText.setTag(null);
        this.directorText.setTag(null);
        // The outer ConstraintLayout in slot 0 carries the click listener and the enabled-driven
        // visibility.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView181 = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[27];
        // Registers each include as a child binding so it follows this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.mboundView181);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView51 = (com.cylara.commonui.databinding.WatchedLayerBinding) bindings[24];
        setContainedBinding(this.mboundView51);
        this.mboundView241 = (com.cylara.commonui.databinding.DimOverlayBinding) bindings[25];
        setContainedBinding(this.mboundView241);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView271 = (com.cylara.commonui.databinding.LockViewBinding) bindings[26];
        setContainedBinding(this.mboundView271);
        this.ageRatingText.setTag(null);
        this.seasonText.setTag(null);
        this.spacer.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback147 = new IndexedClickListener(this, 1);
        // Forces a first full pass so every view is written at least once before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask that executeBindings tests, so this one bit makes
                // every view update on the next pass.
                mDirtyFlags = 512L;
        }
        // Each include is invalidated too. Otherwise views inside it could keep stale values after
        // this full rebind.
        badgeBinding.invalidateAll();
        mboundView51.invalidateAll();
        mboundView241.invalidateAll();
        mboundView271.invalidateAll();
        mboundView181.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding is reported first, then each include is checked in
            // turn. The method returns true on the first hit and false only when all are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView241.hasPendingBindings()) {
            return true;
        }
        if (mboundView271.hasPendingBindings()) {
            return true;
        }
        if (mboundView181.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.config == variableId) {
            setConfig((com.cylara.data.model.api.bff.BffImage) variable);
        }
        else if (BR.showLoading == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.locked == variableId) {
            setLocked(((java.lang.Boolean) variable).booleanValue());
        }
        else if (BR.progress == variableId) {
            setProgress(((java.lang.Float) variable).floatValue());
        }
        else if (BR.itemsResource == variableId) {
            setItemsResource((com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem>) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.cylara.data.model.api.bff.BffImage Config) {
        // Bit 0x2, together with 0x200, drives only the poster image load.
        this.config = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    @Override
    public void setShowLoading(boolean ShowLoading) {
        // Bit 0x4 drives which title genreText shows: the secondary title while loading, the main
        // title otherwise.
        this.showLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Bit 0x8 drives the root view's visibility. false hides the whole tile, while null and
        // true keep it visible.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x10 drives the selected/unselected text visibilities and the two dividers.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setLocked(boolean Locked) {
        // Bit 0x20 drives rootLayout's visibility, which is shown only while the tile is unlocked.
        this.locked = Locked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.locked);
        super.requestRebind();
    }
    @Override
    public void setProgress(float Progress) {
        // Bit 0x40 drives the alpha of the thirteen text views.
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    @Override
    public void setItemsResource(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> ItemsResource) {
        // Bit 0x80 appears in no binding mask. The relay is read directly in onItemClick at tap
        // time, so changing it needs no view update.
        this.itemsResource = ItemsResource;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.itemsResource);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.cylara.data.model.api.bff.VideoItem Item) {
        // Bit 0x100 re-reads every VideoTile-derived value. This is the widest single input.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is observed, and any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onProgressWatchedChanged((com.cylara.commonui.databinding.IncludedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressWatchedChanged(com.cylara.commonui.databinding.IncludedBinding ProgressWatched, int fieldId) {
        // Only a whole-object change notification (BR._all) marks bit 0x1. Notifications for
        // single properties of the include are ignored here and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include so any lifecycle-aware data inside them is observed
        // with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        badgeBinding.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView241.setLifecycleOwner(lifecycleOwner);
        mboundView271.setLifecycleOwner(lifecycleOwner);
        mboundView181.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the dirty bits atomically. A setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass sees one consistent set of values even if
        // setters run meanwhile.
        BffImage config = this.config;
        boolean showLoading = this.showLoading;
        java.lang.Boolean enabled = this.enabled;
        boolean selected = this.selected;
        boolean locked = this.locked;
        float progress = this.progress;
        VideoItem item = this.item;

        // Mask 0x304 is showLoading, item or full rebind. Bit 0x8000000 marks that the secondary
        // title is needed and 0x4000000 that the main title is needed, so the block below can
        // fetch just that string.
        if ((dirtyFlags & 0x304L) != 0) {
            if (showLoading) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }

        boolean enabledValue = true;
        boolean enabledIsNull = false;
        // Mask 0x208 is enabled or full rebind. The branch bits record whether enabled was null,
        // and the value is resolved further down.
        if ((dirtyFlags & 0x208L) != 0) {
            enabledIsNull = enabled == null;
            if (enabledIsNull) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
        }

        boolean notSelected = false;
        VideoTile videoTile = null;
        VideoTile itemVideoTile = null;
        boolean videoTileShouldShowBrandLogo = false;
        boolean videoTileMovie = false;
        int gradientStartColor = 0;
        boolean itemVideoTileClip = false;
        boolean videoTileClip = false;
        boolean notItemVideoTileClip = false;
        boolean notVideoTileClip = false;
        int labelBadgeTextColor = 0;
        float itemVideoTilePercentViewed = 0f;
        java.lang.String itemVideoTileLabelBadge = null;
        boolean itemVideoTileShouldShowProgress = false;
        java.lang.String videoTileClipInfoLine = null;
        java.lang.String videoTileWhiteBrandLogo = null;
        java.lang.String videoTileMovieDetailInfoLine = null;
        java.lang.String videoTileRating = null;
        int labelBadgeBackgroundColor = 0;
        boolean hasLabelBadge = false;
        java.lang.String videoTileBrand = null;
        java.lang.String videoTileSecondaryTitle = null;
        java.lang.String videoTileTitle = null;
        java.lang.String videoTileShowDetailEpisodeInfoLine = null;

        // Mask 0x310 is selected, item or full rebind. When only selected changed, the item is
        // still read so the clip flags below are correct, but the block that reads tile text is
        // skipped.
        if ((dirtyFlags & 0x310L) != 0) {
            notSelected = !selected;
            if (notSelected) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            // With a null item, both tile references stay null, and every derived value keeps its
            // default: false, 0, 0f or null.
            if (item != null) {
                itemVideoTile = item.getVideoTile();
                videoTile = item.getVideoTile();
            }
            // Tile text, colours and the badge fields are read only when the item changed or on a
            // full rebind, because those are the only inputs they depend on.
            if ((dirtyFlags & 0x300L) != 0) {
                boolean itemVideoTileLiveFlag = false;
                if (itemVideoTile != null) {
                    itemVideoTilePercentViewed = itemVideoTile.getPercentViewed();
                    itemVideoTileLiveFlag = itemVideoTile.isLiveFlag();
                    itemVideoTileLabelBadge = itemVideoTile.getLabelBadge();
                    itemVideoTileShouldShowProgress = itemVideoTile.shouldShowProgress();
                }
                if (itemVideoTileLiveFlag) {
                    dirtyFlags |= 0x2000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x100000L;
                }
                BffColor videoTileGradientStart = null;
                if (videoTile != null) {
                    videoTileSecondaryTitle = videoTile.getSecondaryTitle();
                    videoTileClipInfoLine = videoTile.getClipInfoLine();
                    videoTileTitle = videoTile.getTitle();
                    videoTileBrand = videoTile.getBrand();
                    videoTileShowDetailEpisodeInfoLine = videoTile.getShowDetailEpisodeInfoLine();
                    videoTileGradientStart = videoTile.getGradientStart();
                    videoTileWhiteBrandLogo = videoTile.getWhiteBrandLogo();
                    videoTileShouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                    videoTileMovie = videoTile.isMovie();
                    videoTileMovieDetailInfoLine = videoTile.getMovieDetailInfoLine();
                    videoTileRating = videoTile.getRating();
                }
                // A live tile gets a selected-colour background with white text. Any other tile,
                // including one with no VideoTile, gets a white background with black text.
                labelBadgeBackgroundColor = ViewDataBinding.getColorFromResource(mboundView4,
                        itemVideoTileLiveFlag ? R.color.colorSelected : R.color.white);
                labelBadgeTextColor = ViewDataBinding.getColorFromResource(mboundView4,
                        itemVideoTileLiveFlag ? R.color.white : R.color.black);
                // The badge is shown only for a non-null label. An empty string still counts as
                // present.
                hasLabelBadge = itemVideoTileLabelBadge != null;
                // gradientStartColor stays 0 when there is no tile or no gradient.
                if (videoTileGradientStart != null) {
                    gradientStartColor = videoTileGradientStart.getColor();
                }
            }
            // The clip flag is read whenever selected or the item changed, since every
            // selected/clip visibility combination below needs it.
            if (itemVideoTile != null) {
                itemVideoTileClip = itemVideoTile.isClip();
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (itemVideoTileClip) {
                    dirtyFlags |= 0x80000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x100000000L;
                }
            }
            if (videoTile != null) {
                videoTileClip = videoTile.isClip();
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (videoTileClip) {
                    dirtyFlags |= 0x20000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x10000000L;
                }
            }
            notItemVideoTileClip = !itemVideoTileClip;
            notVideoTileClip = !videoTileClip;
            if ((dirtyFlags & 0x310L) != 0) {
                dirtyFlags |= notItemVideoTileClip ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                dirtyFlags |= notVideoTileClip ? 0x2000000L : 0x1000000L;
            }
        }

        // Computed only for the locked or full-rebind mask. Otherwise it stays false, but then
        // rootLayout is not written either.
        boolean notLocked = (dirtyFlags & 0x220L) != 0 ? !locked : false;

        boolean videoTileClipAndNotSelected = false;
        boolean itemVideoTileClipAndSelected = false;
        boolean notVideoTileClipAndSelected = false;
        boolean videoTileClipAndSelected = false;
        boolean notItemVideoTileClipAndNotSelected = false;
        boolean itemVideoTileClipAndNotSelected = false;
        // Crosses the clip flag with the selection state. For example, with a clip tile and
        // selected=true, subtitleText, durationText and castText are shown while titleText,
        // yearText and descriptionText are hidden.
        if ((dirtyFlags & 0x310L) != 0) {
            videoTileClipAndNotSelected = videoTileClip ? notSelected : false;
            itemVideoTileClipAndSelected = itemVideoTileClip ? selected : false;
            notVideoTileClipAndSelected = notVideoTileClip ? selected : false;
            videoTileClipAndSelected = videoTileClip ? selected : false;
            notItemVideoTileClipAndNotSelected = notItemVideoTileClip ? notSelected : false;
            itemVideoTileClipAndNotSelected = itemVideoTileClip ? notSelected : false;
        }

        // a null "enabled" keeps the tile visible
        int rootVisibility = View.VISIBLE;
        // Unboxes enabled only when it is non-null. enabled=false gives GONE, while null and true
        // leave VISIBLE.
        if ((dirtyFlags & 0x208L) != 0) {
            if (!enabledIsNull) {
                enabledValue = enabled;
            }
            dirtyFlags |= enabledValue ? 0x8000L : 0x4000L;
            if (!enabledValue) {
                rootVisibility = View.GONE;
            }
        }

        boolean watchDateVisible = false;
        // Runs when a title branch bit or the unselected bit is set. The tile is fetched again
        // because a pass triggered only by showLoading skips the item block above and would
        // otherwise leave videoTile null.
        if ((dirtyFlags & 0xc000800L) != 0) {
            if (item != null) {
                videoTile = item.getVideoTile();
            }
            if ((dirtyFlags & 0x8000000L) != 0 && videoTile != null) {
                videoTileSecondaryTitle = videoTile.getSecondaryTitle();
            }
            if ((dirtyFlags & 0x4000000L) != 0 && videoTile != null) {
                videoTileTitle = videoTile.getTitle();
            }
            // The watch date applies only to non-movie tiles. For example, selected=false with
            // isMovie()=false sets bit 0x800 and makes watchDateVisible true.
            if ((dirtyFlags & 0x800L) != 0) {
                if (videoTile != null) {
                    videoTileMovie = videoTile.isMovie();
                }
                watchDateVisible = !videoTileMovie;
            }
        }
        // Forces the date to stay hidden unless selection or item data were rebound in this pass
        // and the tile is unselected.
        if ((dirtyFlags & 0x310L) == 0 || !notSelected) {
            watchDateVisible = false;
        }

        // For example, if only showLoading changed to true (dirty 0x4), bit 0x8000000 is set, the
        // tile is fetched above, and genreText receives the secondary title.
        java.lang.String displayTitle = (dirtyFlags & 0x304L) != 0
                ? (showLoading ? videoTileSecondaryTitle : videoTileTitle)
                : null;

        if ((dirtyFlags & 0x220L) != 0) {
            // The locked state shows or hides rootLayout through notLocked.
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLocked));
        }
        // View.setAlpha exists only from API 11, so older builds skip the progress-driven alpha.
        if ((dirtyFlags & 0x240L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.titleText.setAlpha(progress);
            this.subtitleText.setAlpha(progress);
            this.durationText.setAlpha(progress);
            this.ratingText.setAlpha(progress);
            this.genreText.setAlpha(progress);
            this.yearText.setAlpha(progress);
            this.descriptionText.setAlpha(progress);
            this.castText.setAlpha(progress);
            this.directorText.setAlpha(progress);
            this.ageRatingText.setAlpha(progress);
            this.seasonText.setAlpha(progress);
            this.timeText.setAlpha(progress);
            this.dateText.setAlpha(progress);
        }
        // The visibilities are rewritten together because each one depends on the same
        // clip/selected inputs.
        if ((dirtyFlags & 0x310L) != 0) {
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(itemVideoTileClipAndNotSelected));
            this.subtitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(itemVideoTileClipAndSelected));
            this.durationText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileClipAndSelected));
            this.ratingText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notVideoTileClipAndSelected));
            this.genreText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notVideoTileClipAndSelected));
            this.yearText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileClipAndNotSelected));
            this.descriptionText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileClipAndNotSelected));
            this.castText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileClipAndSelected));
            this.timeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notItemVideoTileClipAndNotSelected));
            this.dateText.setVisibility(BooleanConversionAdapters.booleanToVisibility(watchDateVisible));
        }
        // The two dividers are mutually exclusive: the top one shows when unselected and the
        // bottom one when selected.
        if ((dirtyFlags & 0x210L) != 0) {
            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(notSelected));
            this.dividerBottom.setVisibility(BooleanConversionAdapters.booleanToVisibility(selected));
        }
        // durationText, yearText and ageRatingText all receive the main title, and ratingText and
        // timeText both receive the episode info line.
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, videoTileTitle);
            TextViewBindingAdapter.setText(this.ratingText, videoTileShowDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(this.yearText, videoTileTitle);
            RippleBindingAdapter.setGradientColor(this.posterImage, gradientStartColor);
            TextViewBindingAdapter.setText(this.descriptionText, videoTileClipInfoLine);
            TextViewBindingAdapter.setText(this.castText, videoTileClipInfoLine);
            TextViewBindingAdapter.setText(this.directorText, videoTileMovieDetailInfoLine);
            // directorText, ageRatingText, seasonText and spacer are visible only for movie tiles.
            this.directorText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileMovie));
            this.mboundView181.setShowBrandLogo(videoTileShouldShowBrandLogo);
            this.mboundView181.setBrand(videoTileBrand);
            this.mboundView181.setLogoUrl(videoTileWhiteBrandLogo);
            this.mboundView51.setVideoTile(itemVideoTile);
            // The badge colour from above is wrapped as a drawable so it can be used as the view
            // background.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(labelBadgeBackgroundColor));
            TextViewBindingAdapter.setText(this.mboundView4, itemVideoTileLabelBadge);
            this.mboundView4.setTextColor(labelBadgeTextColor);
            this.mboundView4.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasLabelBadge));
            this.mboundView271.setItem(item);
            TextViewBindingAdapter.setText(this.ageRatingText, videoTileTitle);
            this.ageRatingText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileMovie));
            TextViewBindingAdapter.setText(this.seasonText, videoTileRating);
            this.seasonText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileMovie));
            this.spacer.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileMovie));
            TextViewBindingAdapter.setText(this.timeText, videoTileShowDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(this.dateText, videoTileSecondaryTitle);
            // The progress include receives the percent viewed, which is 0f when the item has no
            // tile, and whether progress should show.
            this.badgeBinding.setProgress(itemVideoTilePercentViewed);
            this.badgeBinding.setShowProgress(itemVideoTileShouldShowProgress);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.genreText, displayTitle);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // The poster is reloaded when the config changes or on a full rebind. config may be
            // null here.
            ImageBindingAdapter.loadImage(this.posterImage, config, null, false);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listener is attached only on a full rebind. It is final, so re-attaching it on
            // every pass would have no effect.
            this.mboundView0.setOnClickListener(mCallback147);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Written only for the enabled or full-rebind mask, using the visibility resolved
            // above.
            this.mboundView0.setVisibility(rootVisibility);
        }
        // The includes run after this binding has pushed values into them, so those values reach
        // their views in the same pass.
        executeBindingsOn(badgeBinding);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView241);
        executeBindingsOn(mboundView271);
        executeBindingsOn(mboundView181);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        ItemEventRelay<VideoItem> itemsResource = this.itemsResource;
        VideoItem item = this.item;
        if (itemsResource != null) {
            itemsResource.onItemClick(item);
        }
    }

    /**
     * Unlike the setters above, this and the following setters only store the value. They set no
     * dirty bit and request no rebind.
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

    public void setItemEventRelay(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> ItemEventRelay) {
        this.itemEventRelay = ItemEventRelay;
    }

    public void setImage(@androidx.annotation.Nullable com.cylara.data.model.api.bff.BffImage Image) {
        this.image = Image;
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

    public void setLoaded(@androidx.annotation.Nullable Boolean Loaded) {
        this.loaded = Loaded;
    }
}
