/*
 * Binds an episode tile from one observable Video. It fills the thumbnail, badge texts, info line,
 * title and a live-dependent title style, and forwards the video to two included layouts and a
 * progress layout. setVideo registers the video, sets a dirty bit and requests a rebind.
 * onFieldChange turns property notifications from the video and its image into finer dirty bits.
 * executeBindings reads only the properties whose bits are set, pushes them into the views and
 * then runs the included bindings. Each operation on this binding is mirrored on the three child
 * bindings: pending checks, invalidation and lifecycle-owner changes.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BadgeBindingAdapter;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;

public class ViewShowdetailEpisodeItemBinding extends VideoTileBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIncludes;
    /**
     * Dirty bits: 0x1 video replaced or wholly changed, 0x2 image, 0x4 progress layout, 0x8
     * liveFlag, 0x10 flagString, 0x20 info line, 0x40 title, 0x80 full invalidation. Each
     * executeBindings mask combines a property bit with 0x1 and 0x80, so a new video or an
     * invalidation refreshes everything.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    @Nullable
    private final com.cylara.commonui.databinding.WatchedLayerBinding watchedLayer;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final FrameLayout containerLayout;
    @Nullable
    private final com.cylara.commonui.databinding.VideoItemBinding2 showDetailLayout;
    @NonNull
    private final TextView subtitleView;


    static {
        // Eleven binding slots in total. Slots 8 and 9 receive the two layouts included under view
        // 1, and slot 10 the layout included under view 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String []{"view_progress_watched", "view_watched_layer_show_detail"},
                new int[]{8, 9}, new int[]{LayoutIds.view_progress_watched, LayoutIds.view_watched_layer_show_detail});
        includedLayouts.setIncludes(4, new String []{"view_signin_episode_show_detail"},
                new int[]{10}, new int[]{LayoutIds.view_signin_episode_show_detail});
        sparseIncludes = null;
    }

    public ViewShowdetailEpisodeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseIncludes));
    }

    public void setVideo(@Nullable Video mVideo) {
        // Registering at local field 0 routes the video's property notifications to
        // onVideoFieldChanged.
        updateRegistration(0, mVideo);
        this.mVideo = mVideo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Video mVideo = this.mVideo;
        String videoTitle = null;
        int titleViewVisibility = 0;
        float boundFraction = 0f;
        int titleViewBackgroundColor = 0;
        int titleViewTextColor = 0;
        ImageDerivative image = null;
        String showDetailEpisodeInfoLine = null;
        boolean progressShouldShow = false;

        // Mask 0xfb covers every low bit except 0x4, so a change reported by the progress layout
        // alone skips all property reads.
        if ((dirtyFlags & 0xfbL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read video != null ? video.title : null
                videoTitle = (mVideo != null) ? mVideo.getTitle() : null;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                // read video != null ? video.flagString : null
                final String videoFlagString = (mVideo != null) ? mVideo.getFlagString() : null;
                // read flagString.isEmpty()
                final boolean flagIsEmpty = (videoFlagString) != null ? videoFlagString.isEmpty() : false;
                if ((dirtyFlags & 0x91L) != 0) {
                    if (flagIsEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read flagString.isEmpty() ? View.GONE : View.VISIBLE
                titleViewVisibility = (flagIsEmpty) ? View.GONE : View.VISIBLE;
            }
            // Without a video, the fraction stays 0f and the progress layout is set inactive.
            if ((dirtyFlags & 0x81L) != 0 && mVideo != null) {
                // read video.progressPercentFloat
                boundFraction = mVideo.getProgressPercentFloat();
                // read video.progressShouldShow
                progressShouldShow = mVideo.progressShouldShow();
            }
            if ((dirtyFlags & 0x83L) != 0) {
                // read video != null ? video.image : null
                image = mVideo != null ? mVideo.getImage() : null;
                // Re-registers the freshly read image as observable field 0x2's source (local
                // field 1), so a change inside the new image reaches onImageFieldChanged.
                updateRegistration(1, image);
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                // read video != null ? video.showDetailEpisodeInfoLine : null
                showDetailEpisodeInfoLine = (mVideo != null) ? mVideo.getShowDetailEpisodeInfoLine() : null;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                // read video != null ? video.liveFlag : false
                final boolean videoIsLiveFlag = mVideo != null ? mVideo.isLiveFlag() : false;
                if (videoIsLiveFlag) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }

                // read liveFlag ? white : black
                titleViewTextColor = videoIsLiveFlag ? getColorFromResource(titleView, ColorResources.white) : getColorFromResource(titleView, ColorResources.black);
                // read liveFlag ? colorSelected : white
                titleViewBackgroundColor = getColorFromResource(titleView, videoIsLiveFlag ? ColorResources.colorSelected : ColorResources.white);
            }
        }

        if ((dirtyFlags & 0x83L) != 0) {
            // The 16:9 placeholder drawable is passed alongside the image, so the thumbnail still
            // gets a drawable when the image is null.
            ImageBindingAdapters.bindImageDerivative(this.thumbnail, image, getDrawableFromResource(thumbnail, DrawableIds.placeholder_image_16_9));
        }

        // Bit 0x1 or 0x80 pushes the current video, or null, into both included layouts and both
        // badge texts. It also pushes the fraction and active flag read above into the progress
        // layout.
        if ((dirtyFlags & 0x81L) != 0) {
            watchedLayer.setVideo(mVideo);
            BadgeBindingAdapter.bindVideoText(titleView, mVideo);
            showDetailLayout.setVideo(mVideo);
            BadgeBindingAdapter.bindVideoText(subtitleView, mVideo);
            this.brandTileBinding.setFraction(boundFraction);
            this.brandTileBinding.setActive(progressShouldShow);
        }

        if ((dirtyFlags & 0x89L) != 0) {
            // The background is a color converted to a drawable; both colors come from the same
            // liveFlag read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(titleViewBackgroundColor));
            this.titleView.setTextColor(titleViewTextColor);
        }

        if ((dirtyFlags & 0x91L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }

        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, showDetailEpisodeInfoLine);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, videoTitle);
        }

        // Runs the child bindings after their variables were set above, so they render the same
        // video in this pass instead of waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(brandTileBinding);
        ViewDataBinding.executeBindingsOn(watchedLayer);
        ViewDataBinding.executeBindingsOn(showDetailLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with unapplied changes counts as pending here, because this binding runs those
        // children in executeBindings.
        if (brandTileBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayer.hasPendingBindings()) {
            return true;
        }
        if (showDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but every mask in executeBindings includes it, so the next pass
            // refreshes every view and re-registers the image.
            dirtyFlags = 0x80L;
        }
        brandTileBinding.invalidateAll();
        watchedLayer.invalidateAll();
        showDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoFieldChanged((Video) object, fieldId);
            case 1 :
                return onImageFieldChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                // Local field 2 is the progress layout; its whole-object change only sets 0x4.
                return onProgressFieldChanged((com.cylara.commonui.databinding.IncludedBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same lifecycle owner, so their observed data follows this binding's
        // lifecycle.
        brandTileBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayer.setLifecycleOwner(lifecycleOwner);
        showDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.video == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ViewShowdetailEpisodeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 1 as the layout, slot 2 as the thumbnail, slots 6 and 7 as
        // the two texts, null for the fifth view and slot 8 as the progress layout. Three local
        // fields are observed: video, image and progress layout.
        super(bindingComponent, root, 3
                , (android.widget.RelativeLayout) bindings[1], (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]
                , null, (com.cylara.commonui.databinding.IncludedBinding) bindings[8]
                );
        // Clearing the tags removes the markers mapBindings used to find these views, so they no
        // longer hold binding data.
        this.root.setTag(null);
        this.thumbnail.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.watchedLayer = (com.cylara.commonui.databinding.WatchedLayerBinding) bindings[9];
        setContainedBinding(this.watchedLayer);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.showDetailLayout = (com.cylara.commonui.databinding.VideoItemBinding2) bindings[10];
        setContainedBinding(this.showDetailLayout);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onVideoFieldChanged(Video mVideo, int fieldId) {
        // A whole-video notification sets 0x1, which every read in executeBindings reacts to. A
        // single property sets only its own bit; for example, title sets 0x40, and only the 0xc1
        // branch runs.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.image) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.liveFlag) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.flagString) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showDetailEpisodeInfoLine) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.title) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageFieldChanged(com.cylara.logic.model.ImageDerivative ImageDerivative, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressFieldChanged(com.cylara.commonui.databinding.IncludedBinding progress, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
