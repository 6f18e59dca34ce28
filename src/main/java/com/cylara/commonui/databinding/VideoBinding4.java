/*
 * Binds a Video to a video card: the title, the info line, a thumbnail with a placeholder, and a
 * description that is the show's short title when a show exists or the video title otherwise. An
 * included sign-in episode layout receives the same Video. The Video, its ImageDerivative and its
 * Show are observed in slots 0 to 2, and each notification sets its own bit in dirtyFlags, so
 * executeBindings refreshes only the views that read it. The description takes two stages:
 * showExists picks the source, recorded as an extra local bit, and that source is read afterwards.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.Dimens;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.AspectRatioBindingAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class VideoBinding4 extends VideoCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The layout at index 2 includes view_signin_episode, whose binding
        // lands at index 6, and indices 7 and 8 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[] {"view_signin_episode"}, new int[] {6},
                new int[] {LayoutIds.view_signin_episode});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.imageContainer, 7);
        sViewsWithIds.put(CommonUiViewIds.clipTag, 8);
    }
    /**
     * Bits: 0x1 video, 0x2 image, 0x4 show, 0x8 showExists, 0x10 title, 0x20 infoLine, 0x40 the
     * show's shortTitle and 0x80 full invalidation. 0x100 and 0x200 are set only on the local copy
     * inside executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout imageContainer;
    @NonNull
    private final FrameLayout clipContainer;
    /**
     * Child binding of the included sign-in episode layout. Invalidation, pending checks, the
     * lifecycle owner and rebinding are all passed on to it.
     */
    @Nullable
    private final SignInEpisodeBinding signInEpisodeBinding;

    public VideoBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }


    public void setVideo(@Nullable Video video) {
        // Re-points the slot 0 observer at the new Video, so that its property changes reach
        // onVideoChange.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.video;
        String videoInfoLine = null;
        boolean videoShowExists = false;
        String videoTitle = null;
        ImageDerivative videoImage = null;
        String showShortTitle = null;
        // 0xff is the union of the base bits. Each inner mask lists the bits whose views read that
        // value, for example 0xa1 = 0x80 | 0x20 | 0x1 for the info line.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (video != null) {
// read video.infoLine
                    videoInfoLine = video.getInfoLine();
                }
            }
            // 0xdd = 0x80 | 0x40 | 0x10 | 0x8 | 0x4 | 0x1, which is everything the description may
            // depend on.
            if ((dirtyFlags & 0xddL) != 0) {
                if (video != null) {
// read video.showExists
                    videoShowExists = video.isShowExists();
                }
                // pick which title source is read below
                if (videoShowExists) {
                    // A local-only bit: it sends this pass to the show branch below without
                    // leaving anything pending in the field.
                    dirtyFlags |= 0x200L;
                }
                else {
                    // For example, a showExists change alone sets 0x8, which misses the 0x91 title
                    // mask. Without 0x100 the title would not be read, and the description would
                    // get null.
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x91L) != 0) {
                if (video != null) {
// read video.title
                    videoTitle = video.getTitle();
                }
            }

            if ((dirtyFlags & 0x83L) != 0) {
                if (video != null) {
// read video.image
                    videoImage = video.getImage();
                }
                // Re-registering moves the image observer when the Video's image is replaced; a
                // null image leaves slot 1 with nothing to observe.
                updateRegistration(1, videoImage);
            }
        }
        // The height is applied only on a full invalidation, such as the one the constructor
        // triggers, not on data changes.
        long dataBindingInternalAndroidDatabindingDirtyFlags1 = dirtyFlags & 0x80L;
        int thumbnailHeight = 0;
        if (dataBindingInternalAndroidDatabindingDirtyFlags1 != 0) {
            thumbnailHeight = Dimens.HEIGHT_NINE;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (video != null) {
                videoTitle = video.getTitle();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            Show videoShow = null;
            if (video != null) {
// read video.show
                videoShow = video.getShow();
            }
            // Registers the current Show in slot 2, so that its shortTitle (0x40) and whole-object
            // (0x4) changes trigger another pass.
            updateRegistration(2, videoShow);
            if (videoShow != null) {
// read video.show.shortTitle
                showShortTitle = videoShow.getShortTitle();
            }
        }
        long dataBindingInternalAndroidDatabindingDirtyFlags2 = dirtyFlags & 0xddL;
        String videoShowExistsShortTitleOrTitle = null;
        if (dataBindingInternalAndroidDatabindingDirtyFlags2 != 0) {
            // With showExists true but a null Show, showShortTitle stays null and the description
            // is set to null.
            videoShowExistsShortTitleOrTitle = videoShowExists ? showShortTitle : videoTitle;
        }
// batch finished
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
        if (dataBindingInternalAndroidDatabindingDirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, videoShowExistsShortTitleOrTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, videoInfoLine);
        }
        if (dataBindingInternalAndroidDatabindingDirtyFlags1 != 0) {
            AspectRatioBindingAdapters.setHeight(this.thumbnail, thumbnailHeight);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            ImageBindingAdapters.bindImageDerivative(this.thumbnail, videoImage,
                    getDrawableFromResource(this.thumbnail, DrawableIds.placeholder_image_16_9));
        }
        // 0x81 means the child binding gets the Video only on a full invalidation or a new Video,
        // not on changes to its individual properties.
        if ((dirtyFlags & 0x81L) != 0) {
            signInEpisodeBinding.setVideo(video);
        }
        // Runs on every pass, so changes pending inside the included binding are flushed even when
        // this binding had nothing to apply.
        executeBindingsOn(signInEpisodeBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (signInEpisodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 matches every inner mask in executeBindings and the height step, so everything
            // is refreshed; the included binding is invalidated as well.
            dirtyFlags = 0x80L;
        }
        signInEpisodeBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onVideoChange((Video) object, fieldId);
            case 1 :
                return onImageChange((ImageDerivative) object, fieldId);
            case 2 :
                return onShowChange((Show) object, fieldId);
        }
        return false;
    }



    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signInEpisodeBinding.setLifecycleOwner(lifecycleOwner);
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
    private VideoBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.thumbnail.setTag(null);
        // Index 0 is the root container and index 2 the clip container that holds the include.
        // Both are kept in this class, not in the parent.
        this.imageContainer = (android.widget.FrameLayout) bindings[0];
        this.imageContainer.setTag(null);
        this.clipContainer = (android.widget.FrameLayout) bindings[2];
        this.clipContainer.setTag(null);
        // The included binding is linked as a child before invalidateAll runs, and invalidateAll
        // then invalidates it too.
        this.signInEpisodeBinding = (com.cylara.commonui.databinding.SignInEpisodeBinding) bindings[6];
        setContainedBinding(this.signInEpisodeBinding);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onVideoChange(Video video, int fieldId) {
        // Maps each Video notification to one bit. A whole-object change sets 0x1, which falls in
        // every inner mask, while image, showExists, show, title and infoLine set 0x2, 0x8, 0x4,
        // 0x10 and 0x20.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.image) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showExists) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.show) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.title) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.infoLine) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChange(ImageDerivative image, int fieldId) {
        // A change to the observed ImageDerivative shares bit 0x2 with the Video's image property,
        // which refreshes the thumbnail.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowChange(Show show, int fieldId) {
        // A whole-object Show change sets 0x4 and a shortTitle change sets 0x40; both fall in the
        // 0xdd description mask.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.shortTitle) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
