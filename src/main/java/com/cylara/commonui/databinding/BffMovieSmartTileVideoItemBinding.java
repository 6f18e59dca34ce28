/*
 * Binds a movie video tile card. A VideoItem, a BffImage, a dim alpha, a lock flag and a click
 * handler arrive through setters, and each setter sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, reads the VideoTile inside the item,
 * and writes titles, rating, label badge, brand logo, progress and lock state to the card's own
 * views and to five included child bindings. The setters, the item-state observer and click
 * handling share fields of the parent class, and every access to mDirtyFlags is synchronized on
 * this. A click on the card publishes the current item through the item handler.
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
import com.cylara.commonui.bindingadapters.BooleanConversionAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class BffMovieSmartTileVideoItemBinding extends ItemBinding2
        implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final CardView cardView;
    @Nullable
    private final ItemBinding watchedLayerLayout;
    @Nullable
    private final EnabledBinding dimOverlayLayout;
    @Nullable
    private final BrandLogoBinding3 brandLogoLayout;
    @NonNull
    private final TextView labelBadge;
    @NonNull
    private final FrameLayout contentFrame;
    @Nullable
    private final AbstractImageItemBinding lockLayout;
    @NonNull
    private final TextView secondaryTitleView;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 item-state child, 0x2 card image, 0x4 dim alpha, 0x8 item handler, 0x10 lock flag,
     * 0x20 video item, 0x40 full invalidation; the starting -1 is replaced when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 15 slots match the count passed to mapBindings. Each setIncludes call names the
        // parent slot that hosts the includes, their layout names, the slots their bindings fill
        // and their layout ids; for example, slot 1 hosts three includes that fill slots 10, 11
        // and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"view_progress_watched", "view_watched_layer_bff",
                        "bff_brand_in_package_dim_overlay"},
                new int[]{10, 11, 12},
                new int[]{LayoutIds.view_progress_watched, LayoutIds.view_watched_layer_bff,
                        LayoutIds.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(3, new String[]{"brand_tile_logo_view"}, new int[]{9},
                new int[]{LayoutIds.brand_tile_logo_view});
        sIncludes.setIncludes(5, new String[]{"bff_video_lock_view"}, new int[]{13},
                new int[]{LayoutIds.bff_video_lock_view});
        // Slot 14 is located by view id rather than by binding tag and becomes the LinearLayout
        // passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.ll_show_detail_episode_title, 14);
    }

    public BffMovieSmartTileVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the views and included bindings indexed by slot, and
        // the private constructor consumes that array.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15,
                        sIncludes, sViewsWithIds));
    }

    private BffMovieSmartTileVideoItemBinding(DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // localFieldCount is 1 because the ItemStateBinding in slot 10 is observable field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (TextView) bindings[7]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[6]
                , (ItemStateBinding) bindings[10]
        );
        // Clears the tags that mapBindings used to locate each view; setRootTag later attaches
        // this binding to root.
        frameLayout.setTag(null);
        titleView.setTag(null);
        imageView.setTag(null);
        relativeLayout.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        // Each included binding is registered with setContainedBinding as contained in this
        // binding.
        watchedLayerLayout = (ItemBinding) bindings[11];
        setContainedBinding(watchedLayerLayout);
        dimOverlayLayout = (EnabledBinding) bindings[12];
        setContainedBinding(dimOverlayLayout);
        brandLogoLayout = (BrandLogoBinding3) bindings[9];
        setContainedBinding(brandLogoLayout);
        labelBadge = (TextView) bindings[4];
        labelBadge.setTag(null);
        contentFrame = (FrameLayout) bindings[5];
        contentFrame.setTag(null);
        lockLayout = (AbstractImageItemBinding) bindings[13];
        setContainedBinding(lockLayout);
        secondaryTitleView = (TextView) bindings[8];
        secondaryTitleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Overwrites the initial -1 flags with 0x40 so that the first pass binds every view.
        invalidateAll();
    }

    /**
     * Stores the image in the parent's detail field and sets bit 0x2, which executeBindings checks
     * through mask 0x42 before reloading imageView.
     */
    public void setCardItem(@Nullable BffImage detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.cardItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter that runs during this pass marks
        // its bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BffImage cardItem = this.detail;
        // The dim alpha and the lock flag live in the parent's progressPercent and hasProgress
        // fields.
        float dimAlpha = this.progressPercent;
        boolean showLock = this.hasProgress;
        VideoItem video = this.item;
        // Nonzero when the video changed (0x20) or everything was invalidated (0x40). Only then
        // are tile values recomputed; otherwise they default to null, false or zero and are not
        // written.
        long videoDirtyFlags = dirtyFlags & 0x60L;
        boolean shouldShowBrandLogo;
        String labelBadgeText;
        boolean labelBadgeVisible;
        int labelBadgeBackgroundColor;
        String rating;
        VideoTile videoTile;
        int labelBadgeTextColor;
        String secondaryTitle;
        String title;
        String whiteBrandLogo;
        String brand;
        float percentViewed;
        boolean shouldShowProgress;

        if (videoDirtyFlags != 0L) {
            VideoTile brandVideoTile;
            if (video != null) {
                brandVideoTile = video.getVideoTile();
                videoTile = video.getVideoTile();
            } else {
                brandVideoTile = null;
                videoTile = null;
            }
            // A null item or a null tile leaves every tile text null and shouldShowBrandLogo
            // false, so the views are cleared rather than left with stale values.
            if (brandVideoTile != null) {
                secondaryTitle = brandVideoTile.getSecondaryTitle();
                title = brandVideoTile.getTitle();
                whiteBrandLogo = brandVideoTile.getWhiteBrandLogo();
                shouldShowBrandLogo = brandVideoTile.shouldShowBrandLogo();
                brand = brandVideoTile.getBrand();
                rating = brandVideoTile.getRating();
            } else {
                rating = null;
                secondaryTitle = null;
                title = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
                brand = null;
            }
            boolean liveFlag;
            if (videoTile != null) {
                labelBadgeText = videoTile.getLabelBadge();
                percentViewed = videoTile.getPercentViewed();
                shouldShowProgress = videoTile.shouldShowProgress();
                liveFlag = videoTile.isLiveFlag();
            } else {
                labelBadgeText = null;
                percentViewed = 0.0F;
                shouldShowProgress = false;
                liveFlag = false;
            }
            // The live-state bits go into the local dirtyFlags copy only; mDirtyFlags is not
            // touched.
            if (videoDirtyFlags != 0L) {
                // dirty flags for the live state
                if (liveFlag) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // The badge is visible only when its text is non-null.
            labelBadgeVisible = labelBadgeText != null;
            // Example: a live tile gets white text on a colorSelected background, and a non-live
            // tile gets black text on a white background.
            labelBadgeTextColor = ViewDataBinding.getColorFromResource(labelBadge,
                    liveFlag ? ColorResources.white : ColorResources.black);
            labelBadgeBackgroundColor = liveFlag
                    ? ViewDataBinding.getColorFromResource(labelBadge, ColorResources.colorSelected)
                    : ViewDataBinding.getColorFromResource(labelBadge, ColorResources.white);
        } else {
            labelBadgeText = null;
            labelBadgeBackgroundColor = 0;
            percentViewed = 0.0F;
            secondaryTitle = null;
            shouldShowProgress = false;
            title = null;
            whiteBrandLogo = null;
            labelBadgeVisible = false;
            shouldShowBrandLogo = false;
            brand = null;
            videoTile = null;
            rating = null;
            labelBadgeTextColor = 0;
        }

        // Runs when the dim alpha changed (0x4) or on full invalidation. View.setAlpha exists only
        // from API 11, which is why the SDK check is there.
        if ((dirtyFlags & 0x44L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.titleView.setAlpha(dimAlpha);
            this.secondaryTitleView.setAlpha(dimAlpha);
            this.subtitleView.setAlpha(dimAlpha);
        }
        // Uses the same mask as videoDirtyFlags, so every value written here was computed above.
        // titleView receives the rating, while subtitleView receives the title.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, rating);
            this.watchedLayerLayout.setVideoTile(videoTile);
            this.brandLogoLayout.setShowBrandLogo(shouldShowBrandLogo);
            this.brandLogoLayout.setBrandTitle(brand);
            this.brandLogoLayout.setLogoUrl(whiteBrandLogo);
            ViewBindingAdapter.setBackground(this.labelBadge, Converters.convertColorToDrawable(labelBadgeBackgroundColor));
            TextViewBindingAdapter.setText(this.labelBadge, labelBadgeText);
            this.labelBadge.setTextColor(labelBadgeTextColor);
            this.labelBadge.setVisibility(BooleanConversionAdapter.booleanToVisibility(labelBadgeVisible));
            this.lockLayout.setItem(video);
            TextViewBindingAdapter.setText(this.secondaryTitleView, secondaryTitle);
            TextViewBindingAdapter.setText(this.subtitleView, title);
            // detailLayout is the progress include from slot 10. Its fraction is the tile's
            // percentViewed, and it is active only when shouldShowProgress is true.
            this.detailLayout.setFraction(percentViewed);
            this.detailLayout.setActive(shouldShowProgress);
        }
        // The image reloads only when the card item changed (0x2) or on full invalidation.
        if ((dirtyFlags & 0x42L) != 0) {
            ImageBindingAdapter.setBffImage(this.imageView, cardItem, null, false);
        }
        // The listener is set only on full invalidation because it reads the handler and item when
        // the card is clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        // Bit 0x10 comes from setShowLock, and the flag is passed on to the dim-overlay include.
        if ((dirtyFlags & 0x50L) != 0) {
            this.dimOverlayLayout.setShowLock(showLock);
        }
        // Included bindings are flushed at the end of every pass, whatever the flags, so values
        // just set on them take effect now.
        executeBindingsOn(brandLogoLayout);
        executeBindingsOn(detailLayout);
        executeBindingsOn(watchedLayerLayout);
        executeBindingsOn(dimOverlayLayout);
        executeBindingsOn(lockLayout);
    }

    /**
     * Reads the current handler and item at click time. Nothing happens without a handler, and a
     * null item is still published.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ItemEventRelay<VideoItem> itemHandler = this.itemCollection;
        VideoItem video = this.item;
        if (itemHandler != null) {
            itemHandler.publishItem(video);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the item-state binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItemStateViewModel((ItemStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemStateViewModel(ItemStateBinding itemStateViewModel, int fieldId) {
        // Only a change reported for all properties (_all) sets bit 0x1; a single-property change
        // returns false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.brandLogoLayout.setLifecycleOwner(lifecycleOwner);
        this.detailLayout.setLifecycleOwner(lifecycleOwner);
        this.watchedLayerLayout.setLifecycleOwner(lifecycleOwner);
        this.dimOverlayLayout.setLifecycleOwner(lifecycleOwner);
        this.lockLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each child in turn, and returns on the first
        // one with pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.brandLogoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.detailLayout.hasPendingBindings()) {
            return true;
        }
        if (this.watchedLayerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.dimOverlayLayout.hasPendingBindings()) {
            return true;
        }
        if (this.lockLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits collapse to 0x40. Every mask in executeBindings
        // includes 0x40, so the next pass rebinds all views, and the children are invalidated as
        // well.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        this.brandLogoLayout.invalidateAll();
        this.detailLayout.invalidateAll();
        this.watchedLayerLayout.invalidateAll();
        this.dimOverlayLayout.invalidateAll();
        this.lockLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id not listed. The float and boolean values are unboxed, so
        // passing null for dimAlpha or showLock throws NullPointerException.
        boolean variableSet = true;
        if (BindingVariables.cardItem == variableId) {
            setCardItem((BffImage) variable);
        } else if (BindingVariables.dimAlpha == variableId) {
            setDimAlpha((float) variable);
        } else if (BindingVariables.itemHandler == variableId) {
            setItemHandler((ItemEventRelay<VideoItem>) variable);
        } else if (BindingVariables.showLock == variableId) {
            setShowLock((boolean) variable);
        } else if (BindingVariables.video == variableId) {
            setVideoItem((VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stored in progressPercent; bit 0x4 makes the next pass apply it as alpha to the three text
     * views.
     */
    public void setDimAlpha(float dimAlpha) {
        this.progressPercent = dimAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.dimAlpha);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8, but the handler is only read when the card is clicked.
     */
    public void setItemHandler(@Nullable ItemEventRelay<VideoItem> itemHandler) {
        this.itemCollection = itemHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.itemHandler);
        super.requestRebind();
    }

    /**
     * Stored in hasProgress; bit 0x10 forwards it to the dim-overlay include on the next pass.
     */
    public void setShowLock(boolean showLock) {
        this.hasProgress = showLock;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.showLock);
        super.requestRebind();
    }

    /**
     * Stored in the parent's item field. Bit 0x20 recomputes every tile-derived value, and the
     * item is also passed to the lock include.
     */
    public void setVideoItem(@Nullable VideoItem video) {
        this.item = video;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }
}
