/*
 * Binds one video tile layout to its inputs: the constructor unpacks 23 views and five included
 * child bindings from a 28-slot array, then requests a first full pass. Each setter stores its
 * value, ORs a dirty bit under the lock and requests a rebind. executeBindings takes and clears
 * those bits, works out clip, movie, live, lock and selection conditions, and then writes texts,
 * colors, alpha, visibility, the poster image and child-binding values only for the inputs that
 * changed. After that it runs the child bindings. A click on the root goes through
 * IndexedClickListener to onItemClick, which hands the current item to the current relay.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class TileItemBinding extends SeriesDetailBinding implements IndexedClickListener.ClickCallback {

    /**
     * Places five included layouts under view slots 0, 2, 3, 5 and 18; their bindings land in
     * slots 23 to 27 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id; every view is reached through its slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    @NonNull
    private final android.widget.FrameLayout overlayFrame;
    @NonNull
    private final TextView badgeText;
    @NonNull
    private final android.widget.FrameLayout playerFrame;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 brandLogoBinding;
    @Nullable
    private final com.cylara.commonui.databinding.LockViewBinding lockViewBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final com.cylara.commonui.databinding.DimOverlayBinding dimOverlayBinding;
    @Nullable
    private final com.cylara.commonui.databinding.WatchedLayerBinding watchedLayerBinding;
    /**
     * Pending-change bits: 0x1 included binding, 0x2 to 0x100 one per setter, 0x200 full refresh.
     * Bits from 0x400 upward are only ORed in during executeBindings to record which branch a
     * derived value took; clearing the flags at the start of each pass discards them.
     */
    private long mDirtyFlags = -1L;

    static {
        // 28 slots in all: 0 to 22 hold views of this layout and 23 to 27 hold the included child
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0
                , new String[]{"view_progress_watched"}
                , new int[]{23}
                , new int[]{R.layout.view_progress_watched});
        sIncludes.setIncludes(2
                , new String[]{"view_watched_layer_bff"}
                , new int[]{24}
                , new int[]{R.layout.view_watched_layer_bff});
        sIncludes.setIncludes(3
                , new String[]{"bff_brand_in_package_dim_overlay"}
                , new int[]{25}
                , new int[]{R.layout.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(5
                , new String[]{"bff_video_lock_view"}
                , new int[]{26}
                , new int[]{R.layout.bff_video_lock_view});
        sIncludes.setIncludes(18
                , new String[]{"brand_tile_logo_view"}
                , new int[]{27}
                , new int[]{R.layout.brand_tile_logo_view});
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the inflated root and fills the 28-slot array, which the private
     * constructor then unpacks by index.
     */
    public TileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private TileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 because the included binding in slot 23 is the single observed
        // field, local id 0, handled in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[18]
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
                , (IncludedBinding) bindings[23]
        );
        // Clears the tags that mapBindings used to find each view once the view has been stored.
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
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Each included binding is registered with setContainedBinding so it is tied to this
        // parent binding.
        this.brandLogoBinding = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[27];
        setContainedBinding(this.brandLogoBinding);
        this.overlayFrame = (android.widget.FrameLayout) bindings[2];
        this.overlayFrame.setTag(null);
        this.watchedLayerBinding = (com.cylara.commonui.databinding.WatchedLayerBinding) bindings[24];
        setContainedBinding(this.watchedLayerBinding);
        this.dimOverlayBinding = (com.cylara.commonui.databinding.DimOverlayBinding) bindings[25];
        setContainedBinding(this.dimOverlayBinding);
        this.badgeText = (TextView) bindings[4];
        this.badgeText.setTag(null);
        this.playerFrame = (android.widget.FrameLayout) bindings[5];
        this.playerFrame.setTag(null);
        this.lockViewBinding = (com.cylara.commonui.databinding.LockViewBinding) bindings[26];
        setContainedBinding(this.lockViewBinding);
        this.ageRatingText.setTag(null);
        this.seasonText.setTag(null);
        this.spacer.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new IndexedClickListener(this, 1);
        // Must come after every field is assigned, because it touches the included bindings and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: every input mask tested in executeBindings contains 0x200,
        // and the branch bits are derived from those, so this one bit refreshes every view.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // The children are invalidated as well so their own views refresh in the same pass.
        badgeBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        lockViewBinding.invalidateAll();
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; after that, any included binding with
        // pending work also makes this binding pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (badgeBinding.hasPendingBindings()) {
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
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.config == variableId) {
            setConfig((BffImage) variable);
        } else if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.locked == variableId) {
            setLocked((Boolean) variable);
        } else if (BR.progress == variableId) {
            setProgress((Float) variable);
        } else if (BR.itemsResource == variableId) {
            setItemsResource((ItemEventRelay) variable);
        } else if (BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(@Nullable BffImage Config) {
        this.config = Config;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.showLoading = ShowLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setLocked(boolean Locked) {
        this.locked = Locked;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.locked);
        super.requestRebind();
    }

    @Override
    public void setProgress(float Progress) {
        this.progress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void setItemsResource(@Nullable ItemEventRelay<VideoItem> ItemsResource) {
        this.itemsResource = ItemsResource;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.itemsResource);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable VideoItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        badgeBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        lockViewBinding.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding from slot 23; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((IncludedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludedChanged(IncludedBinding IncludedChanged, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property of the
        // included binding returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a setter running during this pass sets its bit for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Inputs are copied to locals once so the whole pass works on one consistent set of
        // values.
        BffImage config = this.config;
        boolean showLoading = this.showLoading;
        Boolean enabled = this.enabled;
        boolean selected = this.selected;
        boolean locked = this.locked;
        float progress = this.progress;
        VideoItem item = this.item;

        // Records which title the genre text will need: 0x8000000 selects the secondary title
        // while loading, 0x4000000 the plain title otherwise.
        if ((dirtyFlags & 0x304L) != 0L) {
            dirtyFlags |= showLoading ? 0x8000000L : 0x4000000L;
        }

        boolean enabledOrDefault = true;
        boolean enabledIsNull = false;
        // Marks whether enabled is null (0x800000) or set (0x400000) before its value is unboxed
        // further down.
        if ((dirtyFlags & 0x208L) != 0L) {
            enabledIsNull = enabled == null;
            dirtyFlags |= enabledIsNull ? 0x800000L : 0x400000L;
        }

        // Covers selected, item and full refresh; a selection-only change still enters to refresh
        // clip flags, but tile texts are read only in the inner 0x300 block.
        long tileDirty = dirtyFlags & 0x310L;
        boolean notSelected = false;
        VideoTile videoTile = null;
        VideoTile watchedTile = null;
        boolean watchedTileClip = false;
        boolean watchedTileNotClip = false;
        boolean clip = false;
        boolean notClip = false;
        float percentViewed = 0.0F;
        String labelBadge = null;
        boolean shouldShowProgress = false;
        String secondaryTitle = null;
        String clipInfoLine = null;
        String title = null;
        String brand = null;
        String showDetailEpisodeInfoLine = null;
        String whiteBrandLogo = null;
        boolean shouldShowBrandLogo = false;
        boolean movie = false;
        String movieDetailInfoLine = null;
        String rating = null;
        int badgeBackgroundColor = 0;
        int badgeTextColor = 0;
        boolean hasLabelBadge = false;
        if (tileDirty != 0L) {
            notSelected = !selected;
            dirtyFlags |= notSelected ? 0x800L : 0x400L;
            if (item != null) {
                // Both locals take the same tile from item: one feeds the watched layer, badge and
                // progress, the other the text values. Both stay null when item is null.
                watchedTile = item.getVideoTile();
                videoTile = item.getVideoTile();
            }
            // With item null, all texts stay null and liveFlag false, so the badge gets a white
            // background with black text and hasLabelBadge is false.
            if ((dirtyFlags & 0x300L) != 0L) {
                boolean liveFlag = false;
                if (watchedTile != null) {
                    percentViewed = watchedTile.getPercentViewed();
                    liveFlag = watchedTile.isLiveFlag();
                    labelBadge = watchedTile.getLabelBadge();
                    shouldShowProgress = watchedTile.shouldShowProgress();
                }
                dirtyFlags |= liveFlag ? 0x2000L | 0x200000L : 0x1000L | 0x100000L;
                if (videoTile != null) {
                    secondaryTitle = videoTile.getSecondaryTitle();
                    clipInfoLine = videoTile.getClipInfoLine();
                    title = videoTile.getTitle();
                    brand = videoTile.getBrand();
                    showDetailEpisodeInfoLine = videoTile.getShowDetailEpisodeInfoLine();
                    whiteBrandLogo = videoTile.getWhiteBrandLogo();
                    shouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                    movie = videoTile.isMovie();
                    movieDetailInfoLine = videoTile.getMovieDetailInfoLine();
                    rating = videoTile.getRating();
                }
                // Live tiles get a colorSelected background with white text; all other tiles get a
                // white background with black text.
                badgeBackgroundColor = getColorFromResource(badgeText,
                        liveFlag ? R.color.colorSelected : R.color.white);
                badgeTextColor = getColorFromResource(badgeText,
                        liveFlag ? R.color.white : R.color.black);
                hasLabelBadge = labelBadge != null;
            }
            if (watchedTile != null) {
                watchedTileClip = watchedTile.isClip();
            }
            // Clip state is re-read on every selection change because the visibility pairs below
            // depend on it; with no item both clip flags are false, so the not-clip branches
            // apply.
            dirtyFlags |= watchedTileClip ? 0x80000L | 0x200000000L : 0x40000L | 0x100000000L;
            if (videoTile != null) {
                clip = videoTile.isClip();
            }
            dirtyFlags |= clip ? 0x20000L | 0x20000000L : 0x10000L | 0x10000000L;
            watchedTileNotClip = !watchedTileClip;
            notClip = !clip;
            dirtyFlags |= watchedTileNotClip ? 0x80000000L : 0x40000000L;
            dirtyFlags |= notClip ? 0x2000000L : 0x1000000L;
        }

        // Evaluates to false when neither lock nor full refresh is dirty, but it is only used
        // under that same mask.
        boolean notLocked = (dirtyFlags & 0x220L) != 0L ? !locked : false;

        boolean clipAndNotSelected = false;
        boolean watchedClipAndSelected = false;
        boolean notClipAndSelected = false;
        boolean clipAndSelected = false;
        boolean watchedNotClipAndNotSelected = false;
        boolean watchedClipAndNotSelected = false;
        // Example: a clip item that is selected gives clipAndSelected true, so durationText and
        // castText take that value while yearText and descriptionText, tied to clipAndNotSelected,
        // take false.
        if ((dirtyFlags & 0x310L) != 0L) {
            clipAndNotSelected = clip && notSelected;
            watchedClipAndSelected = watchedTileClip && selected;
            notClipAndSelected = notClip && selected;
            clipAndSelected = clip && selected;
            watchedNotClipAndNotSelected = watchedTileNotClip && notSelected;
            watchedClipAndNotSelected = watchedTileClip && notSelected;
        }

        // a missing "enabled" value counts as enabled
        int rootVisibility = 0;
        // With enabled false, rootVisibility is View.GONE; with true or null it is View.VISIBLE.
        if ((dirtyFlags & 0x208L) != 0L) {
            if (!enabledIsNull) {
                enabledOrDefault = enabled;
            }
            dirtyFlags |= enabledOrDefault ? 0x8000L : 0x4000L;
            rootVisibility = enabledOrDefault ? View.VISIBLE : View.GONE;
        }

        boolean notMovieAndNotSelected = false;
        // Re-reads the tile because this block can run when only showLoading changed and the
        // earlier block was skipped. Example: showLoading set true alone sets 0x8000000, so only
        // secondaryTitle is fetched for the genre text.
        if ((dirtyFlags & 0xc000800L) != 0L) {
            if (item != null) {
                videoTile = item.getVideoTile();
            }
            if ((dirtyFlags & 0x8000000L) != 0L && videoTile != null) {
                secondaryTitle = videoTile.getSecondaryTitle();
            }
            if ((dirtyFlags & 0x4000000L) != 0L && videoTile != null) {
                title = videoTile.getTitle();
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (videoTile != null) {
                    movie = videoTile.isMovie();
                }
                // notMovie becomes the date text condition here; it is kept below only when it is
                // still needed.
                notMovieAndNotSelected = !movie;
            }
        }
        long textDirty = dirtyFlags & 0x310L;
        // Reset to false when texts are not being refreshed or the tile is selected, so dateText
        // gets true only for an unselected tile that is not a movie.
        if (textDirty == 0L || !notSelected) {
            notMovieAndNotSelected = false;
        }

        long titleDirty = dirtyFlags & 0x304L;
        // Null when neither showLoading, item nor full refresh is dirty; in that case the genre
        // text is not written.
        String displayedTitle = titleDirty != 0L ? (showLoading ? secondaryTitle : title) : null;

        // rootLayout visibility follows notLocked and is rewritten only when lock or full refresh
        // is dirty.
        if ((dirtyFlags & 0x220L) != 0L) {
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLocked));
        }
        // View.setAlpha exists only from API 11, hence the SDK check; all thirteen text views
        // share the progress value as their alpha.
        if ((dirtyFlags & 0x240L) != 0L && getBuildSdkInt() >= 11) {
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
        // Each text view takes one clip-and-selection condition; directorText, ageRatingText and
        // seasonText are tied to movie in the block below instead.
        if (textDirty != 0L) {
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(watchedClipAndNotSelected));
            this.subtitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(watchedClipAndSelected));
            this.durationText.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipAndSelected));
            this.ratingText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notClipAndSelected));
            this.genreText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notClipAndSelected));
            this.yearText.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipAndNotSelected));
            this.descriptionText.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipAndNotSelected));
            this.castText.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipAndSelected));
            this.timeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(watchedNotClipAndNotSelected));
            this.dateText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notMovieAndNotSelected));
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            // The two dividers follow opposite values, notSelected and selected.
            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(notSelected));
            this.dividerBottom.setVisibility(BooleanConversionAdapters.booleanToVisibility(selected));
        }
        // Runs only when item or full refresh is dirty, because only then were the tile values
        // above read; on any other pass the locals are still null and writing them would blank the
        // views.
        if ((dirtyFlags & 0x300L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, title);
            TextViewBindingAdapter.setText(this.ratingText, showDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(this.yearText, title);
            TextViewBindingAdapter.setText(this.descriptionText, clipInfoLine);
            TextViewBindingAdapter.setText(this.castText, clipInfoLine);
            TextViewBindingAdapter.setText(this.directorText, movieDetailInfoLine);
            this.directorText.setVisibility(BooleanConversionAdapters.booleanToVisibility(movie));
            // Values handed to the included bindings here are applied when their bindings run at
            // the end of this pass.
            this.brandLogoBinding.setShouldShowLogo(shouldShowBrandLogo);
            this.brandLogoBinding.setBrand(brand);
            this.brandLogoBinding.setLogoUrl(whiteBrandLogo);
            this.watchedLayerBinding.setVideoTile(watchedTile);
            // convertColorToDrawable wraps the resolved color int in a drawable so it can serve as
            // the badge background.
            ViewBindingAdapter.setBackground(this.badgeText, Converters.convertColorToDrawable(badgeBackgroundColor));
            TextViewBindingAdapter.setText(this.badgeText, labelBadge);
            this.badgeText.setTextColor(badgeTextColor);
            this.badgeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasLabelBadge));
            this.lockViewBinding.setItem(item);
            TextViewBindingAdapter.setText(this.ageRatingText, title);
            this.ageRatingText.setVisibility(BooleanConversionAdapters.booleanToVisibility(movie));
            TextViewBindingAdapter.setText(this.seasonText, rating);
            this.seasonText.setVisibility(BooleanConversionAdapters.booleanToVisibility(movie));
            this.spacer.setVisibility(BooleanConversionAdapters.booleanToVisibility(movie));
            TextViewBindingAdapter.setText(this.timeText, showDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(this.dateText, secondaryTitle);
            // badgeBinding receives the watched percentage and progress flag read from the tile
            // above.
            this.badgeBinding.setPercentViewed(percentViewed);
            this.badgeBinding.setShowProgress(shouldShowProgress);
        }
        if (titleDirty != 0L) {
            // genreText alone uses the loading-dependent title chosen above.
            TextViewBindingAdapter.setText(this.genreText, displayedTitle);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            // The poster reloads only when config or full refresh is dirty; a new item alone does
            // not reload it.
            ImageBindingAdapter.loadImage(this.posterImage, config, null, false);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // The root listener is attached only on a full refresh, since it never changes after
            // construction.
            this.rootLayout3.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            // Written only when enabled or full refresh is dirty, the same mask under which
            // rootVisibility was set.
            this.rootLayout3.setVisibility(rootVisibility);
        }
        // Included bindings run last so they pick up the values pushed into them earlier in this
        // pass.
        executeBindingsOn(badgeBinding);
        executeBindingsOn(watchedLayerBinding);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(lockViewBinding);
        executeBindingsOn(brandLogoBinding);
    }

    // Forwards clicks on the tile to the item event relay
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Reads the current fields at click time. sourceId and the view are not used; a null item
        // is still forwarded when a relay is set, and with no relay the click does nothing.
        ItemEventRelay<VideoItem> itemsResource = this.itemsResource;
        VideoItem item = this.item;
        if (itemsResource != null) {
            itemsResource.onItemClicked(item);
        }
    }

    /**
     * These setters only store the value: they set no dirty bit, request no rebind and are not
     * routed through setVariable.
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
