/*
 * Binds a Video to a card with an image, flag badge, title, info line and three includes for
 * watched progress, a watched layer and sign-in. setVideo registers the video in observable slot
 * 0, and executeBindings registers its Show in slot 1 and its ImageDerivative in slot 2, while
 * slot 3 takes notifications typed as IncludedBinding. setVideo and each handled notification OR a
 * bit into mDirtyFlags; executeBindings takes and clears those bits, recomputes only the value
 * groups whose masks they hit, writes the views, then runs the includes. Invalidation, pending
 * checks and lifecycle owners cascade to the three includes.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class VideoCardBinding2 extends VideoCardBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the progress and watched-layer includes sit inside the view at slot 1 with
        // bindings in slots 7 and 8, and the sign-in include sits inside slot 4 with its binding
        // in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"view_progress_watched", "view_watched_layer"},
            new int[] {7, 8},
            new int[] {com.cylara.commonui.LayoutIds.view_progress_watched,
                com.cylara.commonui.LayoutIds.view_watched_layer});
        sIncludes.setIncludes(4, 
            new String[] {"view_signin_episode"},
            new int[] {9},
            new int[] {com.cylara.commonui.LayoutIds.view_signin_episode});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @Nullable
    private final com.cylara.commonui.databinding.VideoBinding2 watchedLayer;
    @NonNull
    private final android.widget.TextView flagText;
    @NonNull
    private final android.widget.FrameLayout signInFrame;
    @Nullable
    private final com.cylara.commonui.databinding.SignInEpisodeBinding signinEpisode;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView infoLineText;

    public VideoCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per registration slot 0 to 3 dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cylara.commonui.databinding.IncludedBinding) bindings[7]
            );
        this.image.setTag(null);
        this.progressContainer.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.watchedLayer = (com.cylara.commonui.databinding.VideoBinding2) bindings[8];
        // Contained include bindings route their rebind requests through this card; signinEpisode
        // is registered the same way below.
        setContainedBinding(this.watchedLayer);
        this.flagText = (android.widget.TextView) bindings[3];
        this.flagText.setTag(null);
        this.signInFrame = (android.widget.FrameLayout) bindings[4];
        this.signInFrame.setTag(null);
        this.signinEpisode = (com.cylara.commonui.databinding.SignInEpisodeBinding) bindings[9];
        setContainedBinding(this.signinEpisode);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.infoLineText = (android.widget.TextView) bindings[6];
        this.infoLineText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is the full-rebind bit and every group mask in executeBindings
                // contains it, so the next pass rewrites each view; it replaces any pending bits.
                mDirtyFlags = 0x1000L;
        }
        watchedProgressBinding.invalidateAll();
        watchedLayer.invalidateAll();
        signinEpisode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card reports pending work when any include does, even with its own flags clear.
        if (watchedProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayer.hasPendingBindings()) {
            return true;
        }
        if (signinEpisode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.video is accepted; any other id returns false so the caller knows it went
        // unhandled.
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Slot 0 now watches this video, dropping the listener on the previous one, so its
        // property changes arrive in onChangeVideo.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            // Every group mask contains 0x1, so a new video recomputes all values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeVideoShow((com.cylara.logic.model.Show) object, fieldId);
            case 2 :
                return onChangeVideoImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 3 :
                return onChangeIncludedBinding((com.cylara.commonui.databinding.IncludedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        // Each property gets its own bit so only the groups that use it are redone; e.g. infoLine
        // sets 0x200, found only in the info mask 0x1201 and the outer 0x1ff7.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.liveFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.flagString) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.newFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showExists) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.infoLine) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoShow(com.cylara.logic.model.Show VideoShow, int fieldId) {
        // A whole-Show change shares bit 0x2 with a change of Video.show; showColor (0x400) feeds
        // only the ripple mask 0x1403, shortTitle (0x800) only the title mask 0x1983.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showColor) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.shortTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoImage(com.cylara.logic.model.ImageDerivative VideoImage, int fieldId) {
        // Any image change sets 0x4, which only the image mask 0x1005 contains besides the outer
        // one.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.cylara.commonui.databinding.IncludedBinding watchedProgressBinding, int fieldId) {
        // Bit 0x8 is in none of the masks below, so such a change only lets the trailing
        // executeBindingsOn calls run.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        watchedProgressBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayer.setLifecycleOwner(lifecycleOwner);
        signinEpisode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets notifications arriving mid-pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand when the video is null: texts null, show colour 0, progress fraction 0
        // and inactive.
        com.cylara.logic.model.Video Video = mVideo;
        com.cylara.logic.model.Show VideoShow = null;
        com.cylara.logic.model.ImageDerivative VideoImage = null;
        java.lang.String displayTitle = null;
        int flagVisibility = 0;
        int videoShowShowColor = 0;
        java.lang.String videoShowShortTitle = null;
        java.lang.String flagString = null;
        boolean videoIsNewFlag = false;
        boolean videoShowIsShowExists = false;
        java.lang.String VideoShowGetTitle = null;
        boolean videoFlagStringIsEmpty = false;
        float videoProgressPercentFloat = 0;
        boolean videoProgressShouldShow = false;
        java.lang.String videoInfoLine = null;
        boolean videoLiveFlag = false;
        int flagTextColor = 0;
        int flagBackgroundColor = 0;

        // Outer mask 0x1ff7 covers bits 0x1 to 0x1000 except 0x8; bits from 0x2000 up are ORed
        // only into this local copy to choose which dependent reads follow.
        if ((dirtyFlags & 0x1ff7L) != 0) {


            // Title group 0x1983; showExists then picks 0x4000 to read the show's short title or
            // 0x2000 to read the video's own title.
            if ((dirtyFlags & 0x1983L) != 0) {

                    if (Video != null) {
                        // read Video.isShowExists
                        videoShowIsShowExists = Video.isShowExists();
                    }
                if((dirtyFlags & 0x1983L) != 0) {
                    if(videoShowIsShowExists) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // Flag group 0x1061; a null flag string counts as not empty and so takes the 0x8000
            // path that reads newFlag.
            if ((dirtyFlags & 0x1061L) != 0) {



                    if (Video != null) {
                        // read Video.flagString
                        flagString = Video.getFlagString();
                    }


                    if (flagString != null) {
                        // read Video.flagString.isEmpty()
                        videoFlagStringIsEmpty = flagString.isEmpty();
                    }
                if((dirtyFlags & 0x1061L) != 0) {
                    // An empty string takes 0x10000 and skips the newFlag read, because the flag
                    // is forced on further down anyway.
                    if(videoFlagStringIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }


            // Ripple group 0x1403 rereads the show and registers it in slot 1 so Show changes
            // reach onChangeVideoShow; a null show clears the slot and leaves the colour 0.
            if ((dirtyFlags & 0x1403L) != 0) {

                    if (Video != null) {
                        // read Video.show
                        VideoShow = Video.getShow();
                    }
                updateRegistration(1, VideoShow);


                    if (VideoShow != null) {
                        // read Video.show.showColor
                        videoShowShowColor = VideoShow.getShowColor();
                    }
            }


            // Only the video itself or a full rebind reaches this group, so a single property
            // change such as infoLine leaves the progress values and the include setters
            // untouched.
            if ((dirtyFlags & 0x1001L) != 0) {

                    if (Video != null) {
                        // read Video.progressPercentFloat
                        videoProgressPercentFloat = Video.getProgressPercentFloat();
                        // read Video.progressShouldShow()
                        videoProgressShouldShow = Video.progressShouldShow();
                    }
            }


            if ((dirtyFlags & 0x1201L) != 0) {

                    if (Video != null) {
                        // read Video.infoLine
                        videoInfoLine = Video.getInfoLine();
                    }
            }
            // Slot 2 follows the current image, so ImageDerivative changes reach
            // onChangeVideoImage; a null video clears the slot.
            if((dirtyFlags & 0x1005L) != 0) {
                        VideoImage = Video == null ? null : Video.getImage();
                updateRegistration(2, VideoImage);
            }

            // Live group 0x1011: the badge colours are re-resolved from resources against flagText
            // on every pass through it, live or not.
            if ((dirtyFlags & 0x1011L) != 0) {


                    if (Video != null) {
                        // read Video.isLiveFlag
                        videoLiveFlag = Video.isLiveFlag();
                    }
                if((dirtyFlags & 0x1011L) != 0) {
                    if(videoLiveFlag) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read Video.isLiveFlag() ? @color/white : @color/black
                flagTextColor = videoLiveFlag ? getColorFromResource(flagText, com.cylara.commonui.ColorResources.white) : getColorFromResource(flagText, com.cylara.commonui.ColorResources.black);
                // read Video.isLiveFlag() ? @color/colorSelected : @color/white
                flagBackgroundColor = getColorFromResource(flagText, videoLiveFlag ? com.cylara.commonui.ColorResources.colorSelected : com.cylara.commonui.ColorResources.white);
            }
        }

        // Set above only when showExists was false in this pass.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (Video != null) {
                    // read Video.title
                    VideoShowGetTitle = Video.getTitle();
                }
        }

        // Set only when showExists was true; the show is read and registered again because a
        // shortTitle change (0x800) misses the ripple mask 0x1403 and would otherwise leave it
        // unread.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (Video != null) {
                    // read Video.show
                    VideoShow = Video.getShow();
                }
            updateRegistration(1, VideoShow);


                if (VideoShow != null) {
                    // read Video.show.shortTitle
                    videoShowShortTitle = VideoShow.getShortTitle();
                }
        }

        // Reached only for a flag string that is non-empty or null.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (Video != null) {
                    // read Video.newFlag
                    videoIsNewFlag = Video.isNewFlag();
                }
        }
        if ((dirtyFlags & 0x1983L) != 0) {
            // For example, showExists true and short title "Ep" shows "Ep"; false shows
            // Video.getTitle().
            displayTitle = videoShowIsShowExists ? videoShowShortTitle : VideoShowGetTitle;
        }
        if ((dirtyFlags & 0x1061L) != 0) {
            if (videoFlagStringIsEmpty) {
                // For example, flagString "" forces this to true and gives GONE; "X" with newFlag
                // false gives VISIBLE.
                videoIsNewFlag = true;
            }
            if ((dirtyFlags & 0x1061L) != 0) {
                if (videoIsNewFlag) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // hidden when the flag string is empty or the video is flagged new
            flagVisibility = videoIsNewFlag ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // The placeholder drawable is handed over with the image; how a null image is shown is
        // left to bindImageDerivative.
        if ((dirtyFlags & 0x1005L) != 0) {
                com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.image,
                                            VideoImage, getDrawableFromResource(this.image, com.cylara.commonui.DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x1403L) != 0) {
                com.cylara.commonui.adapters3.RippleBindingAdapter.setFrameRippleColor(this.cardView, videoShowShowColor);
        }
        // Masks 0x1011 and 0x1061 both contain 0x1001, so every pass that calls bindBadge also
        // runs the later background, text colour and visibility writes on flagText.
        if ((dirtyFlags & 0x1001L) != 0) {
                this.watchedLayer.setVideo(Video);
                com.cylara.commonui.adapters3.BadgeBindingAdapter.bindBadge(this.flagText, Video);
                this.signinEpisode.setVideo(Video);
                this.watchedProgressBinding.setFraction(videoProgressPercentFloat);
                this.watchedProgressBinding.setActive(videoProgressShouldShow);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flagText, androidx.databinding.adapters.Converters.convertColorToDrawable(flagBackgroundColor));
                this.flagText.setTextColor(flagTextColor);
        }
        if ((dirtyFlags & 0x1061L) != 0) {
                this.flagText.setVisibility(flagVisibility);
        }
        if ((dirtyFlags & 0x1983L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, displayTitle);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoLineText, videoInfoLine);
        }

        // Includes bind after this card's writes, so the video, fraction and active state just set
        // on them apply in the same pass.
        executeBindingsOn(watchedProgressBinding);
        executeBindingsOn(watchedLayer);
        executeBindingsOn(signinEpisode);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
