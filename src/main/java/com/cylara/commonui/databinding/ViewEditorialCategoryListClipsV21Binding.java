/*
 * Binds a clip card in an editorial category list to a Video, observing the video, its image and
 * its show in registration slots 0, 1 and 2. Change callbacks and setVideo OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags, reads only the
 * values whose masks match, and writes the title, description, info line, thumbnail, aspect and
 * ripple color. It then passes the video to the included sign-in episode binding and runs that
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the
 * child binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BindingVariables;

public class ViewEditorialCategoryListClipsV21Binding extends VideoCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // There are nine binding slots: the view in slot 2 holds the view_signin_episode include,
        // whose binding lands in slot 6, and the two id-mapped views fill slots 7 and 8.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(2, 
            new String[] {"view_signin_episode"},
            new int[] {6},
            new int[] {com.cylara.commonui.LayoutIds.view_signin_episode});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.cylara.commonui.CommonUiViewIds.imageContainer, 7);
        viewIds.put(com.cylara.commonui.CommonUiViewIds.clipTag, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final SignInEpisodeBinding signInEpisodeBinding;
    @NonNull
    private final android.widget.FrameLayout clipContainer;

    public ViewEditorialCategoryListClipsV21Binding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private ViewEditorialCategoryListClipsV21Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the video, image and show registrations; the base class
        // receives the views from slots 8, 4, 3, 5, 1 and 7.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clipContainer = (android.widget.FrameLayout) bindings[2];
        this.clipContainer.setTag(null);
        this.signInEpisodeBinding = (SignInEpisodeBinding) bindings[6];
        // Makes the sign-in binding a child, so its rebinds go through this binding.
        setContainedBinding(this.signInEpisodeBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 means rebind everything and overwrites any other bits; the child is
                // invalidated too, so both bind on the next pass.
                mDirtyFlags = 0x100L;
        }
        signInEpisodeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so callers waiting for bindings wait for both.
        if (signInEpisodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the video variable is accepted; any other id returns false.
        if (BindingVariables.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signInEpisodeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls (0 video, 1 image, 2 show), and
        // returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                return onShowChanged((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    /**
     * The bits used throughout are 0x1 video, 0x2 image or videoAction, 0x4 show or videoTitle,
     * 0x8 videoThumbnail, 0x10 videoVisible, 0x20 videoFocus, 0x40 showColor, 0x80 showShortTitle
     * and 0x100 everything. Bits only decide which values are re-read; for example, a videoVisible
     * change sets 0x10, which matches masks 0x111 and 0x19d, so the title and description are
     * refreshed.
     */
    private boolean onVideoChanged(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == BindingVariables.anyProperty) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.videoTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.videoAction) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.videoThumbnail) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.videoVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.videoFocus) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(com.cylara.logic.model.ImageDerivative ImageDerivative, int fieldId) {
        if (fieldId == BindingVariables.anyProperty) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowChanged(com.cylara.logic.model.Show Show, int fieldId) {
        if (fieldId == BindingVariables.anyProperty) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showColor) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showShortTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public void setVideo(@Nullable com.cylara.logic.model.Video video) {
        // Registering first moves the slot 0 listener from the old video to the new one, or drops
        // it when video is null.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means bits set by a setter after
            // this point stay in mDirtyFlags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // video.infoLine
        java.lang.String videoInfoLine = null;
        // video != null
        boolean videoJavaLangObjectNull = false;
        // video != null
        boolean videoJavaLangObjectNull1 = false;
        // video.showExists ? video.show.shortTitle : video.title
        java.lang.String videoShowExistsShowShortTitleVideoTitle = null;
        // video.title
        java.lang.String videoTitle = null;
        // video
        com.cylara.logic.model.Video video = this.video;
        // video.image
        com.cylara.logic.model.ImageDerivative videoImage = null;
        // forceAspect
        int forceAspect = 0;
        // video.show
        com.cylara.logic.model.Show videoShow = null;
        // video.showExists
        boolean videoShowExists = false;
        // video.show.showColor
        int videoShowShowColor = 0;
        // video.show.shortTitle
        java.lang.String videoShowShortTitle = null;

        // Mask 0x1ff covers every stored bit; the branch bits 0x200 and 0x400 are added only to
        // the local copy below and never reach mDirtyFlags.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x121 means a change to video, videoFocus or everything refreshes the info line
            // shown in durationText.
            if (((dirtyFlags & 0x121L) != 0)) {

                    // read video != null
                    videoJavaLangObjectNull = (video) != (null);
                if (videoJavaLangObjectNull) {


                    // read video.infoLine
                    videoInfoLine = video.getInfoLine();
                }
            }
            if (((dirtyFlags & 0x19dL) != 0)) {

                    // read video != null
                    videoJavaLangObjectNull1 = (video) != (null);
                if (videoJavaLangObjectNull1) {


                    // read video.showExists
                    videoShowExists = video.isShowExists();
                }
                // Chooses which text the description needs; a null video leaves showExists false,
                // so 0x200 is set, and with no video the description ends up null.
                if (!videoShowExists) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Mask 0x111 reads the title for titleText; the 0x200 branch below may read it again
            // for the description.
            if (((dirtyFlags & 0x111L) != 0)) {

                    // read video != null
                    videoJavaLangObjectNull = (video) != (null);
                if (videoJavaLangObjectNull) {


                    // read video.title
                    videoTitle = video.getTitle();
                }
            }
            if (((dirtyFlags & 0x103L) != 0)) {

                if (video != null) {
                    // read video.image
                    videoImage = video.getImage();
                }
                // Registering the current image, or null, keeps slot 1 watching the image now
                // attached, so its changes arrive at onImageChanged.
                updateRegistration(1, videoImage);
            }
            if (((dirtyFlags & 0x145L) != 0)) {

                if (video != null) {
                    // read video.show
                    videoShow = video.getShow();
                }
                // Re-registering keeps slot 2 on the show currently attached; the color stays 0
                // when either the video or the show is null.
                updateRegistration(2, videoShow);
                if (videoShow != null) {
                    // read video.show.showColor
                    videoShowShowColor = videoShow.getShowColor();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The forced aspect is applied only on a full invalidate.
            forceAspect = com.cylara.commonui.Dimens.HEIGHT_NINE;
        }
        if (((dirtyFlags & 0x200L) != 0)) {

                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                }
        }
        if (((dirtyFlags & 0x400L) != 0)) {

                if (video != null) {
                    // read video.show
                    videoShow = video.getShow();
                }
                // Also registered here because this branch can run when mask 0x145 did not match,
                // for example on a showShortTitle change alone.
                updateRegistration(2, videoShow);
                if (videoShow != null) {
                    // read video.show.shortTitle
                    videoShowShortTitle = videoShow.getShortTitle();
                }
        }

        // Worked case: flags 0x80 match 0x19d, a true showExists sets 0x400, and the short title
        // is read and becomes the description, while titleText, under 0x111, is left alone.
        if ((dirtyFlags & 0x19dL) != 0) {

                videoShowExistsShowShortTitleVideoTitle = videoShowExists ? videoShowShortTitle : videoTitle;
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
        if ((dirtyFlags & 0x19dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, videoShowExistsShowShortTitleVideoTitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, videoInfoLine);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            com.cylara.commonui.adapters3.AspectRatioBindingAdapters.setForceAspect(this.thumbnail, forceAspect);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // videoImage is null whenever the video is null, and the placeholder drawable is
            // passed alongside it.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.thumbnail, videoImage, getDrawableFromResource(this.thumbnail, com.cylara.commonui.DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x145L) != 0) {

            com.cylara.commonui.adapters3.RippleBindingAdapter.setFrameRippleColor(this.rootLayout, videoShowShowColor);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The video is passed on 0x101 only, so the child sees a new video or a full
            // invalidate but not changes to single video properties.
            signInEpisodeBinding.setVideo(video);
        }
        // Runs the child's own pending bindings within this pass, after the new video has been set
        // on it.
        executeBindingsOn(signInEpisodeBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
