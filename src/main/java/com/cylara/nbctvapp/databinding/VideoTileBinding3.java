/*
 * Binds a video tile from a VideoItem and several plain values (image, alpha, highlight, playing,
 * selection, gradient event, analytics data, preview coordinator) onto its own views and five
 * included bindings. None of these values is observed. Each setter stores its value, ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings clears the bits under the lock, derives
 * strings, visibility flags and gradient colours from the item's VideoTile, and pushes only the
 * parts whose masks are dirty. Bit 0x800, set by invalidateAll, lies in every mask and forces a
 * full refresh. A click on the root publishes the current item through the click handler.
 */
package com.cylara.nbctvapp.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.cache.model.VideoResponse;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class VideoTileBinding3 extends TileItemBinding implements ClickListener.ItemClickHandler {

    /**
     * Fifteen-slot include table: slot 1 hosts the dim and overlay includes (slots 11 and 12),
     * slot 3 the video preview (10), slot 8 the brand logo (13) and slot 9 the lock view (14).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout overlayContainer;

    /**
     * Each include is registered as a contained binding in the constructor. It is invalidated,
     * rebound, checked for pending work and given the lifecycle owner together with this binding.
     */
    @Nullable
    private final ComponentBinding brandTileOverlayBinding;
    @Nullable
    private final BffVideoTileOverlayBinding videoTileOverlayBinding;
    @Nullable
    private final BrandLogoBinding videoPreviewBinding;
    @Nullable
    private final BrandLogoBinding3 brandTileLogoBinding;
    @NonNull
    private final FrameLayout lockContainer;
    @Nullable
    private final TileBinding videoLockBinding;
    @Nullable
    private final View.OnClickListener itemClickListener;

    /**
     * Bits: 0x1 image, 0x2 preview coordinator, 0x8 alpha, 0x10 highlighted, 0x20 playing, 0x40
     * click handler, 0x80 gradient event, 0x100 selected, 0x200 content, 0x400 analytics data,
     * 0x800 full rebind.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"bff_brand_in_package_dim_overlay", "bff_view_video_tile_overlay"},
                new int[]{11, 12},
                new int[]{R.layout.bff_brand_in_package_dim_overlay, R.layout.bff_view_video_tile_overlay
        });
        sIncludes.setIncludes(3,
                new String[]{"video_preview_view"},
                new int[]{10},
                new int[]{R.layout.video_preview_view});
        sIncludes.setIncludes(8,
                new String[]{"brand_tile_logo_view"},
                new int[]{13},
                new int[]{R.layout.brand_tile_logo_view});
        sIncludes.setIncludes(9,
                new String[]{"bff_video_lock_view"},
                new int[]{14},
                new int[]{R.layout.bff_video_lock_view});
        sViewsWithIds = null;
    }


    public VideoTileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the fifteen slots that the private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The image is not registered for observation, so changes inside it are seen only when this
     * setter is called again; the same holds for every setter here.
     */
    public void setBffImage(@Nullable BffImage BffImage) {
        this.bffImage = BffImage;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Highlight alone (0x10) touches showPreview, the gradient and the preview controls. For
     * example, highlighted true with playing false keeps showPreview false but passes true to
     * setShowControls.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public void setVideoResponse(@Nullable VideoResponse VideoResponse) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear together, so changes made during the pass schedule a new pass instead
        // of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BffImage bffImage = this.bffImage;
        PreviewCoordinator previewCoordinator = this.previewCoordinator;
        float alpha = this.alpha;
        boolean highlighted = this.highlighted;
        boolean playing = this.playing;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        boolean selected = this.selected;
        VideoItem videoItem = this.videoItem;
        GardatixAnalyticsData analyticsData = this.analyticsData;
        // the preview is shown only while the tile is both playing and highlighted
        boolean showPreview = (dirtyFlags & 0x830L) != 0L ? playing & highlighted : false;
        boolean clip;
        boolean infoLineVisible;
        boolean shouldShowBrandLogo;
        boolean fullEpisode;
        boolean clipBadgeVisible;
        String brand;
        int gradientStartColor;
        int gradientEndColor;
        String title;
        String whiteBrandLogo;
        String infoLine;
        // 0xa90 covers every consumer of VideoTile data: the gradient needs the content,
        // gradient-event and highlight bits, and the text needs content. A missing item, tile or
        // colour yields colour 0; for example, a null videoItem gives both gradient colours 0 and
        // leaves all strings null.
        if ((dirtyFlags & 0xa90L) != 0L) {
            VideoTile videoTile;
            if (videoItem != null) {
                videoTile = videoItem.getVideoTile();
            } else {
                videoTile = null;
            }
            BffColor gradientStart;
            BffColor gradientEnd;
            if (videoTile != null) {
                gradientStart = videoTile.getGradientStart();
                gradientEnd = videoTile.getGradientEnd();
            } else {
                gradientStart = null;
                gradientEnd = null;
            }
            if (gradientStart != null) {
                gradientStartColor = gradientStart.getColor();
            } else {
                gradientStartColor = 0;
            }
            if (gradientEnd != null) {
                gradientEndColor = gradientEnd.getColor();
            } else {
                gradientEndColor = 0;
            }
            // Content-only values are read when the content or full-rebind bit is dirty; otherwise
            // they keep the defaults set below.
            long videoItemDirtyFlags = dirtyFlags & 0xa00L;
            if (videoItemDirtyFlags != 0L) {
                if (videoTile != null) {
                    clip = videoTile.isClip();
                    infoLineVisible = videoTile.isClip();
                    whiteBrandLogo = videoTile.getWhiteBrandLogo();
                    shouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                    fullEpisode = videoTile.isFullEpisode();
                    brand = videoTile.getBrand();
                } else {
                    brand = null;
                    clip = false;
                    infoLineVisible = false;
                    whiteBrandLogo = null;
                    shouldShowBrandLogo = false;
                    fullEpisode = false;
                }
                if (videoItemDirtyFlags != 0L) {
                    dirtyFlags |= clip ? 0x2000L : 0x1000L;
                }
            } else {
                brand = null;
                clip = false;
                infoLineVisible = false;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
                fullEpisode = false;
            }
            // The tile is fetched again here for the info line, title and clip-badge flag; with a
            // null item these are null, null and false.
            if ((dirtyFlags & 0xa00L) != 0L) {
                VideoTile contentVideoTile;
                if (videoItem != null) {
                    contentVideoTile = videoItem.getVideoTile();
                } else {
                    contentVideoTile = null;
                }
                if (contentVideoTile != null) {
                    infoLine = contentVideoTile.getInfoLine();
                    clipBadgeVisible = contentVideoTile.isClip();
                    title = contentVideoTile.getTitle();
                } else {
                    infoLine = null;
                    clipBadgeVisible = false;
                    title = null;
                }
            } else {
                infoLine = null;
                clipBadgeVisible = false;
                title = null;
            }
        } else {
            infoLine = null;
            clip = false;
            infoLineVisible = false;
            shouldShowBrandLogo = false;
            fullEpisode = false;
            clipBadgeVisible = false;
            title = null;
            whiteBrandLogo = null;
            brand = null;
            gradientStartColor = 0;
            gradientEndColor = 0;
        }
        long selectedDirtyFlags = dirtyFlags & 0x900L;
        long analyticsDirtyFlags = dirtyFlags & 0xc00L;
        long contentDirtyFlags = dirtyFlags & 0xa00L;
        // clips show their title here, other videos their info line
        String subtitle = contentDirtyFlags != 0L ? clip ? title : infoLine : null;
        // View.setAlpha exists from API 11, so alpha reaches the badge and the three text views
        // only on such builds, and only when the alpha or full bit is dirty.
        if ((dirtyFlags & 0x808L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.clipBadge.setAlpha(alpha);
            this.infoLineText.setAlpha(alpha);
            this.titleText.setAlpha(alpha);
            this.subtitleText.setAlpha(alpha);
        }
        // All content-derived views, and the item handed to the overlay, preview and lock
        // bindings, are refreshed together when content is dirty.
        if (contentDirtyFlags != 0L) {
            this.clipBadge.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipBadgeVisible));
            this.videoTileOverlayBinding.setVideoItem(videoItem);
            this.videoPreviewBinding.setItem(videoItem);
            this.brandTileLogoBinding.setShowBadge(shouldShowBrandLogo);
            this.brandTileLogoBinding.setBrandTitle(brand);
            this.brandTileLogoBinding.setLogoUrl(whiteBrandLogo);
            this.videoLockBinding.setTile(videoItem);
            TextViewBindingAdapter.setText(this.infoLineText, infoLine);
            // Info-line visibility follows isClip and title visibility follows isFullEpisode,
            // independent of which string the subtitle shows.
            this.infoLineText.setVisibility(BooleanConversionAdapters.booleanToVisibility(infoLineVisible));
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(fullEpisode));
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            ImageBindingAdapter.setBffImage(this.tileImage, bffImage, null, false);
        }
        if ((dirtyFlags & 0x830L) != 0L) {
            FrameLayout videoPreviewContainer = this.videoPreviewContainer;
            // The fade uses the video_preview_delay_duration_ms integer read from the container's
            // own resources.
            VisibilityBindingAdapters.setFadeInOrOut(videoPreviewContainer, showPreview,
                    videoPreviewContainer.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
        }
        // Only the full-rebind bit attaches the listener. Setting a click handler (0x40) needs no
        // view update, because onItemClick reads the handler at click time.
        if ((dirtyFlags & 0x800L) != 0L) {
            rootLayout.setOnClickListener(itemClickListener);
        }
        // The gradient transition is rebound when content, gradient event or highlight changes,
        // using the colours derived above.
        if ((dirtyFlags & 0xa90L) != 0L) {
            GradientBackgroundTransitionBindingAdapter.bindGradientTransition(rootLayout, gradientEvent, highlighted,
                    gradientStartColor, gradientEndColor);
        }
        if (selectedDirtyFlags != 0L) {
            this.brandTileOverlayBinding.setSelected(selected);
        }
        // Preview controls follow highlighted and looping follows playing, while showing the
        // preview at all needs both.
        if ((dirtyFlags & 0x810L) != 0L) {
            this.videoPreviewBinding.setShowControls(highlighted);
        }
        if (analyticsDirtyFlags != 0L) {
            this.videoPreviewBinding.setAnalyticsData(analyticsData);
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            this.videoPreviewBinding.setOverlayViewModel(previewCoordinator);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            this.videoPreviewBinding.setLoop(playing);
        }
        // Includes run on every pass, so their own pending changes apply even when this binding
        // has none.
        executeBindingsOn(videoPreviewBinding);
        executeBindingsOn(brandTileOverlayBinding);
        executeBindingsOn(videoTileOverlayBinding);
        executeBindingsOn(brandTileLogoBinding);
        executeBindingsOn(videoLockBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of its five includes still has dirty bits.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (videoPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (brandTileOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (videoTileOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (brandTileLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (videoLockBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is in every mask, so this bit alone makes the next pass rebuild every
                // view; each include is invalidated on its own.
                dirtyFlags = 0x800L;
        }
        videoPreviewBinding.invalidateAll();
        brandTileOverlayBinding.invalidateAll();
        videoTileOverlayBinding.invalidateAll();
        brandTileLogoBinding.invalidateAll();
        videoLockBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoPreviewBinding.setLifecycleOwner(lifecycleOwner);
        brandTileOverlayBinding.setLifecycleOwner(lifecycleOwner);
        videoTileOverlayBinding.setLifecycleOwner(lifecycleOwner);
        brandTileLogoBinding.setLifecycleOwner(lifecycleOwner);
        videoLockBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. Ids 43, 66, 129 and 224 unbox their argument, so a null there
        // throws NullPointerException.
        boolean variableSet = true;
        if (63 == variableId) {
            setBffImage((BffImage) variable);
        }
        else if (179 == variableId) {
            setPreviewCoordinator((PreviewCoordinator) variable);
        }
        else if (187 == variableId) {
            setVideoResponse((VideoResponse) variable);
        }
        else if (43 == variableId) {
            setAlpha(((Float) variable).floatValue());
        }
        else if (66 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (129 == variableId) {
            setPlaying((Boolean) variable);
        }
        else if (27 == variableId) {
            setClickHandler((ItemEventRelay<VideoItem>) variable);
        }
        else if (348 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        }
        else if (224 == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        }
        else if (138 == variableId) {
            setContent((VideoItem) variable);
        }
        else if (56 == variableId) {
            setAnalyticsData((GardatixAnalyticsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private VideoTileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local observable fields nothing is ever registered, which is why onFieldChange
        // returns false. The views passed up come from slots 8, 6, 2, 3, 7, 5 and 4.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.brandLogoContainer.setTag(null);
        this.clipBadge.setTag(null);
        this.tileImage.setTag(null);
        this.videoPreviewContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayContainer = (FrameLayout) bindings[1];
        this.overlayContainer.setTag(null);
        this.brandTileOverlayBinding = (ComponentBinding) bindings[11];
        // setContainedBinding makes each include a child of this binding, so its rebinds are
        // driven through this binding's pass.
        setContainedBinding(this.brandTileOverlayBinding);
        this.videoTileOverlayBinding = (BffVideoTileOverlayBinding) bindings[12];
        setContainedBinding(this.videoTileOverlayBinding);
        this.videoPreviewBinding = (BrandLogoBinding) bindings[10];
        setContainedBinding(this.videoPreviewBinding);
        this.brandTileLogoBinding = (BrandLogoBinding3) bindings[13];
        setContainedBinding(this.brandTileLogoBinding);
        this.lockContainer = (FrameLayout) bindings[9];
        this.lockContainer.setTag(null);
        this.videoLockBinding = (TileBinding) bindings[14];
        setContainedBinding(this.videoLockBinding);
        this.infoLineText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback id here, so onItemClick does not look at it.
        itemClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The coordinator reaches the preview binding as its overlay view model under mask 0x802.
     */
    public void setPreviewCoordinator(@Nullable PreviewCoordinator PreviewCoordinator) {
        this.previewCoordinator = PreviewCoordinator;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * Alpha is applied to the clip badge and the three text views, not to the image.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable ItemEventRelay<VideoItem> ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent) {
        this.gradientEvent = GradientEvent;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    /**
     * Stored as videoItem; its bit 0x200 drives every text, visibility, overlay, lock and gradient
     * update.
     */
    public void setContent(@Nullable VideoItem VideoItem) {
        this.videoItem = VideoItem;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    /**
     * Analytics data feeds only the preview binding, through mask 0xc00.
     */
    public void setAnalyticsData(@Nullable GardatixAnalyticsData AnalyticsData) {
        this.analyticsData = AnalyticsData;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        ItemEventRelay<VideoItem> clickHandler = this.clickHandler;
        VideoItem content = this.videoItem;
        boolean clickHandlerNotNull = clickHandler != null;

        if(clickHandlerNotNull) {
                clickHandler.publishRawItem(content);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
