/*
 * Binds a video tile: its image, title, subtitle, rating, alpha, gradient, preview state and click
 * handling. Five included child bindings (tile overlay, dim overlay, preview, brand logo, lock)
 * sit inside container views. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings turns those bits into view updates and child-variable updates, then runs
 * the children's pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner fan out to the five children. A click on the root publishes the current video
 * item to the item callback.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoTileBinding extends AbstractMainContentBinding  implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    /**
     * Each setIncludes call names the slot of the container view, the layout names, the slots that
     * receive the child bindings and the layout resources. Slot 1 holds two includes (slots 10 and
     * 11), slot 3 holds slot 9, slot 7 holds slot 12 and slot 8 holds slot 13. The size of 14
     * matches the count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"bff_view_video_tile_overlay", "bff_brand_in_package_dim_overlay"},
            new int[] {10, 11},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.bff_view_video_tile_overlay,
                com.nbcu.tve.oxygentv.androidtv.R.layout.bff_brand_in_package_dim_overlay});
        INCLUDED_LAYOUTS.setIncludes(3, 
            new String[] {"video_preview_view"},
            new int[] {9},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.video_preview_view});
        INCLUDED_LAYOUTS.setIncludes(7, 
            new String[] {"brand_tile_logo_view"},
            new int[] {12},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view});
        INCLUDED_LAYOUTS.setIncludes(8, 
            new String[] {"bff_video_lock_view"},
            new int[] {13},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.bff_video_lock_view});
    }
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @Nullable
    private final com.cylara.nbctvapp.databinding.BffVideoTileOverlayBinding tileOverlayBinding;
    @Nullable
    private final com.cylara.nbctvapp.databinding.ComponentBinding dimOverlayBinding;
    @Nullable
    private final com.cylara.nbctvapp.databinding.BrandLogoBinding previewBinding;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 brandLogoBinding;
    @NonNull
    private final android.widget.FrameLayout lockContainer;
    @Nullable
    private final com.cylara.nbctvapp.databinding.TileBinding lockBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public VideoTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns fourteen entries: views in slots 0 to 8 and child
        // bindings in slots 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private VideoTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.contentContainer.setTag(null);
        this.labelView.setTag(null);
        this.imageView.setTag(null);
        this.previewContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        // setContainedBinding makes this binding the container of each child, so the child's
        // rebind requests go through this binding.
        this.tileOverlayBinding = (com.cylara.nbctvapp.databinding.BffVideoTileOverlayBinding) bindings[10];
        setContainedBinding(this.tileOverlayBinding);
        this.dimOverlayBinding = (com.cylara.nbctvapp.databinding.ComponentBinding) bindings[11];
        setContainedBinding(this.dimOverlayBinding);
        this.previewBinding = (com.cylara.nbctvapp.databinding.BrandLogoBinding) bindings[9];
        setContainedBinding(this.previewBinding);
        this.brandLogoBinding = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[12];
        setContainedBinding(this.brandLogoBinding);
        this.lockContainer = (android.widget.FrameLayout) bindings[8];
        this.lockContainer.setTag(null);
        this.lockBinding = (com.cylara.nbctvapp.databinding.TileBinding) bindings[13];
        setContainedBinding(this.lockBinding);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is in every mask in executeBindings. Invalidating the children too
                // makes the whole tree redraw on the next pass.
                mDirtyFlags = 0x800L;
        }
        previewBinding.invalidateAll();
        tileOverlayBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        brandLogoBinding.invalidateAll();
        lockBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or any one child has pending work.
        if (previewBinding.hasPendingBindings()) {
            return true;
        }
        if (tileOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (lockBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setImage((com.cylara.data.model.api.bff.BffImage) variable);
        }
        else if (179 == variableId) {
            setPlaybackState((com.cylara.commonui.carousel.PreviewCoordinator) variable);
        }
        else if (187 == variableId) {
            setVideoResponse((app.cache.model.VideoResponse) variable);
        }
        else if (43 == variableId) {
            setAlpha((float) variable);
        }
        else if (66 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (129 == variableId) {
            setFeatured((Boolean) variable);
        }
        else if (27 == variableId) {
            setItemCallback((com.cylara.commonui.adapters.ItemEventRelay) variable);
        }
        else if (348 == variableId) {
            setGradientEvent((com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent) variable);
        }
        else if (224 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (138 == variableId) {
            setVideoItem((com.cylara.data.model.api.bff.VideoItem) variable);
        }
        else if (56 == variableId) {
            setDisplayState((com.cylara.commonui.model.label.GardatixAnalyticsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaybackState(@Nullable com.cylara.commonui.carousel.PreviewCoordinator PlaybackState) {
        // Each setter follows the same order: store the field, set its own dirty bit under the
        // lock, notify the variable id, then request a rebind. The bit decides which blocks of
        // executeBindings run.
        this.mPlaybackState = PlaybackState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setVideoResponse(@Nullable app.cache.model.VideoResponse VideoResponse) {
    }
    public void setAlpha(float alpha) {
        this.mAlpha = alpha;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setFeatured(boolean Featured) {
        this.mFeatured = Featured;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setItemCallback(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> ItemCallback) {
        // The callback takes effect at the next click, because onItemClick reads mItemCallback
        // directly.
        this.mItemCallback = ItemCallback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setGradientEvent(@Nullable com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent GradientEvent) {
        this.mGradientEvent = GradientEvent;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    public void setVideoItem(@Nullable com.cylara.data.model.api.bff.VideoItem VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    public void setDisplayState(@Nullable com.cylara.commonui.model.label.GardatixAnalyticsData DisplayState) {
        this.mDisplayState = DisplayState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setImage(@Nullable com.cylara.data.model.api.bff.BffImage Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        previewBinding.setLifecycleOwner(lifecycleOwner);
        tileOverlayBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        lockBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock. A setter racing this pass sets new
        // bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass uses one consistent set of values.
        com.cylara.data.model.api.bff.BffImage image = mImage;
        com.cylara.commonui.carousel.PreviewCoordinator playbackState = mPlaybackState;
        float alpha = mAlpha;
        boolean highlighted = mHighlighted;
        boolean featured = mFeatured;
        com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent gradientEvent = mGradientEvent;
        boolean selected = mSelected;
        int videoTileGradientStartColor = 0;
        boolean showBrandLogo = false;
        com.cylara.data.model.api.bff.VideoItem videoItem = mVideoItem;
        com.cylara.commonui.model.label.GardatixAnalyticsData displayState = mDisplayState;
        int videoTileGradientEndColor = 0;
        com.cylara.data.model.api.bff.BffColor videoTileGradientStart = null;
        com.cylara.data.model.api.bff.VideoTile videoItemVideoTile = null;
        com.cylara.data.model.api.bff.BffColor videoTileGradientEnd = null;
        boolean truePreviewViewVisible = false;
        java.lang.String videoTileBrand = null;
        java.lang.String videoTileRating = null;
        java.lang.String videoTileWhiteBrandLogo = null;
        java.lang.String videoTileSecondaryTitle = null;
        java.lang.String videoTileTitle = null;

        // Masks used twice are computed once; each pairs a property bit with the full-invalidate
        // bit 0x800.
        long dirtyFlagsOr0x801L = dirtyFlags & 0x801L;
        long dirtyFlagsOr0x802L = dirtyFlags & 0x802L;
        long dirtyFlagsOr0x808L = dirtyFlags & 0x808L;
        long dirtyFlagsOr0x830L = dirtyFlags & 0x830L;
        // 0x830 = 0x800 | 0x20 | 0x10, so this recomputes on a full invalidate or a featured or
        // highlighted change.
        if (dirtyFlagsOr0x830L != 0) {
            // the preview is shown only for a featured tile that is highlighted
            truePreviewViewVisible = featured & highlighted;
        }
        // 0xa90 covers full invalidate, videoItem, gradientEvent and highlighted, the inputs of
        // bindGradientTransition. A null item, tile or colour object leaves that colour 0; for
        // example, a tile whose gradientEnd is null yields end colour 0 with the real start
        // colour.
        if ((dirtyFlags & 0xa90L) != 0) {



                if (videoItem != null) {
                    // read videoItem.videoTile
                    videoItemVideoTile = videoItem.getVideoTile();
                }


                if (videoItemVideoTile != null) {
                    // read videoItem.videoTile.gradientStart
                    videoTileGradientStart = videoItemVideoTile.getGradientStart();
                    // read videoItem.videoTile.gradientEnd
                    videoTileGradientEnd = videoItemVideoTile.getGradientEnd();
                }


                if (videoTileGradientStart != null) {
                    // read videoItem.videoTile.gradientStart.color
                    videoTileGradientStartColor = videoTileGradientStart.getColor();
                }
                if (videoTileGradientEnd != null) {
                    // read videoItem.videoTile.gradientEnd.color
                    videoTileGradientEndColor = videoTileGradientEnd.getColor();
                }
        }

        // Every bit of 0xa00 is also in 0xa90, so whenever this block runs the tile has already
        // been read above.
        if ((dirtyFlags & 0xa00L) != 0) {

                if (videoItemVideoTile != null) {
                    // read videoItem.videoTile.secondaryTitle
                    videoTileSecondaryTitle = videoItemVideoTile.getSecondaryTitle();
                    // read videoItem.videoTile.title
                    videoTileTitle = videoItemVideoTile.getTitle();
                    // read videoItem.videoTile.whiteBrandLogo
                    videoTileWhiteBrandLogo = videoItemVideoTile.getWhiteBrandLogo();
                    // read videoItem.videoTile.showBrandLogo
                    showBrandLogo = videoItemVideoTile.shouldShowBrandLogo();
                    // read videoItem.videoTile.brand
                    videoTileBrand = videoItemVideoTile.getBrand();
                    // read videoItem.videoTile.rating
                    videoTileRating = videoItemVideoTile.getRating();
            }
        }

        // 0x808 = full invalidate or an alpha change; the same alpha goes to all three text views.
        if (dirtyFlagsOr0x808L != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                // View.setAlpha exists only from API level 11, hence the SDK check.
                this.labelView.setAlpha(alpha);
                this.subtitleView.setAlpha(alpha);
                this.titleView.setAlpha(alpha);
            }
        }
        // A new video item goes whole to the tile overlay, preview and lock children. The brand
        // logo child gets the three values derived from the tile.
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, videoTileRating);
            this.tileOverlayBinding.setVideoItem(videoItem);
            this.previewBinding.setItem(videoItem);
            this.brandLogoBinding.setShowBadge(showBrandLogo);
            this.brandLogoBinding.setBrandTitle(videoTileBrand);
            this.brandLogoBinding.setLogoUrl(videoTileWhiteBrandLogo);
            this.lockBinding.setTile(videoItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, videoTileSecondaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, videoTileTitle);
        }
        // The image is re-applied on a full invalidate or an image change, with null and false as
        // the adapter's extra arguments.
        if (dirtyFlagsOr0x801L != 0) {

            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.imageView, image, null, false);
        }
        if (dirtyFlagsOr0x830L != 0) {

            // The fade delay is read from an integer resource on each pass; the preview fades in
            // only when both featured and highlighted are true.
            com.cylara.commonui.adapters3.VisibilityBindingAdapters.setFadeInOrOut(this.previewContainer, truePreviewViewVisible, this.previewContainer.getResources().getInteger(com.nbcu.tve.oxygentv.androidtv.R.integer.video_preview_delay_duration_ms), 0);
        }
        // The root click listener never changes, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x800L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // Because highlighted is part of this mask, toggling it re-runs the transition with
        // freshly read colours.
        if ((dirtyFlags & 0xa90L) != 0) {

            com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.bindGradientTransition(this.rootLayout, gradientEvent, highlighted, videoTileGradientStartColor, videoTileGradientEndColor);
        }
        // 0x900: the dim overlay follows selected.
        if ((dirtyFlags & 0x900L) != 0) {

            this.dimOverlayBinding.setSelected(selected);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            // The preview's focus follows highlighted. Whether previews play follows featured
            // alone, at 0x820 below.
            this.previewBinding.setShowControls(highlighted);
        }
        // 0xc00: the display state goes to the preview as its analytics data.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.previewBinding.setAnalyticsData(displayState);
        }
        // 0x802: the playback state goes to the preview's overlay model.
        if (dirtyFlagsOr0x802L != 0) {

            this.previewBinding.setOverlayViewModel(playbackState);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.previewBinding.setLoop(featured);
        }
        // Run after all child variables are set, so each child's pending bindings apply in this
        // same pass.
        executeBindingsOn(previewBinding);
        executeBindingsOn(tileOverlayBinding);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(brandLogoBinding);
        executeBindingsOn(lockBinding);
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> itemCallback = mItemCallback;
        com.cylara.data.model.api.bff.VideoItem videoItem = mVideoItem;
        if (itemCallback != null) {
            itemCallback.publishItem(videoItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): playbackState
        flag 3 (0x8L): alpha
        flag 4 (0x10L): highlighted
        flag 5 (0x20L): featured
        flag 6 (0x40L): itemCallback
        flag 7 (0x80L): gradientEvent
        flag 8 (0x100L): selected
        flag 9 (0x200L): videoItem
        flag 10 (0x400L): displayState
        flag 11 (0x800L): null
    flag mapping end*/
}
