/*
 * Binds a video card. The thumbnail shows the Video's image derivative, with a 16:9 placeholder
 * drawable, and the same Video is handed to two included bindings: an episode info panel and a
 * sign-in panel. The Video is watched in slot 1 and its current image in slot 0, so replacing
 * either one refreshes the thumbnail. setVideo and the change callbacks set bits in mDirtyFlags.
 * executeBindings reads and clears those bits and updates the thumbnail, the includes and, on a
 * full pass, the info panel's live flag.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;
import com.nbcu.tve.oxygentv.androidtv.R;

public class EpisodeCardBinding extends VideoThumbnailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Index 0 is the card root and 1 is the thumbnail. Index 2 is the
        // info RelativeLayout, which holds include slot 4, and index 3 is the sign-in FrameLayout,
        // which holds include slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"view_home_episode_info_panel"},
            new int[] {4},
            new int[] {R.layout.view_home_episode_info_panel});
        sIncludes.setIncludes(3, 
            new String[] {"view_signin_episode"},
            new int[] {5},
            new int[] {R.layout.view_signin_episode});
        sViewsWithIds = null;
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final RelativeLayout infoLayout;
    @Nullable
    private final VideoDetailBinding mboundView4;
    @NonNull
    private final FrameLayout signinLayout;
    @Nullable
    private final SigninEpisodeBinding mboundView5;

    public EpisodeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpisodeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observation slots: the image and the video.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            );
        this.thumbnail.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.infoLayout = (RelativeLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.mboundView4 = (VideoDetailBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.signinLayout = (FrameLayout) bindings[3];
        this.signinLayout.setTag(null);
        this.mboundView5 = (SigninEpisodeBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        // invalidateAll leaves bit 0x4 set, so the first pass binds the thumbnail, sets the live
        // flag and hands the possibly null video to both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within both the 0x7 and 0x6 masks, so a full invalidation redoes
                // everything. It is also the only bit that sends setLive(true) again.
                mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 128 is the only one accepted; any other id returns false and changes nothing.
        if (128 == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        // Slot 1 now watches this video in place of any previous one, so its change callbacks
        // reach onChangeVideo.
        updateRegistration(1, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoImage((ImageDerivative) object, fieldId);
            case 1 :
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoImage(ImageDerivative VideoImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(Video Video, int fieldId) {
        // Field id 0 sets 0x2, which re-reads the image and re-sends the video to both includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageDerivative videoImage = null;
        Video video = this.video;

        // 0x7 covers an image change, a video change and a full pass. Re-registering slot 0 to the
        // freshly read image means later changes of that ImageDerivative also reach
        // onChangeVideoImage.
        if ((dirtyFlags & 0x7L) != 0) {
                if (video != null) {
                    videoImage = video.getImage();
                }
                // A null video leaves videoImage null, which unregisters slot 0. The adapter is
                // then called with a null image alongside the placeholder drawable.
                updateRegistration(0, videoImage);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapters.bindImageDerivative(this.thumbnail, videoImage, ViewDataBinding.getDrawableFromResource(this.thumbnail, R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    this.mboundView4.setLive(true);
        }
        // 0x6 leaves out the image bit. Example: an image-only change gives 0x1 & 0x6 = 0, so the
        // includes keep the video they already have.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.mboundView4.setVideo(video);
                    this.mboundView5.setVideo(video);
        }
        // The includes execute after their setters, so they bind the new video in this same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
    // bit set of the bindings that still have to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
