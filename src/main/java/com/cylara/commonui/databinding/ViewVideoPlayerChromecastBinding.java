/*
 * Binds the cast-playback panel from an observable VideoContainerViewModel. It shows the container
 * according to playbackActive, loads the current video's image with a placeholder and shows the
 * casting text. Three objects are observed: the item at local field 1, its video at field 0 and
 * that video's image at field 2. The video and image registrations are replaced each time the
 * video is re-read in executeBindings. Notifications from the three objects become dirty bits, and
 * executeBindings reads and applies only the affected values.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageDerivativeBindingAdapter;
import com.cylara.commonui.player.VideoContainerViewModel;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;

public class ViewVideoPlayerChromecastBinding extends ContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIncludes;
    /**
     * Dirty bits: 0x1 video, 0x2 item replaced or wholly changed, 0x4 image, 0x8 playbackActive,
     * 0x10 castingText, 0x20 full invalidation. The initial -1 is overwritten by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView labelView;


    static {
        includedLayouts = null;
        sparseIncludes = null;
    }

    public ViewVideoPlayerChromecastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }

    public void setItem(@Nullable VideoContainerViewModel videoViewModel) {
        // Registering the item at local field 1 routes its notifications to onItemFieldChanged.
        updateRegistration(1, videoViewModel);
        this.mItem = videoViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final VideoContainerViewModel videoViewModel = this.mItem;
        String castingText = null;
        ImageDerivative videoImage = null;
        boolean playbackActive = false;
        com.cylara.logic.model.Video videoViewModelVideo = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x27 joins video, image, item and invalidation, because the image is reached
            // through the item's video. A change at any of those levels re-reads the whole chain.
            if ((dirtyFlags & 0x27L) != 0) {
                // read item.video
                videoViewModelVideo = (videoViewModel != null) ? videoViewModel.getVideo() : null;
                // Moves observation to the video just read, so notifications from the new video
                // arrive and the replaced one is no longer followed.
                updateRegistration(0, videoViewModelVideo);
                // read item.video.image
                videoImage = (videoViewModelVideo != null) ? videoViewModelVideo.getImage() : null;
                // The image is registered the same way; a null video gives a null image, and the
                // registration is cleared.
                updateRegistration(2, videoImage);
            }
            // Casting text is refreshed only for its own bit, a new item or an invalidation; a
            // missing item gives null text.
            if ((dirtyFlags & 0x32L) != 0) {
                // read item.castingText
                castingText = (videoViewModel != null) ? videoViewModel.getCastingText() : null;
            }
            // A missing item counts as playback inactive.
            if ((dirtyFlags & 0x2aL) != 0) {
                // read item.playbackActive
                playbackActive = (videoViewModel != null) ? videoViewModel.isPlaybackActive() : false;
            }
        }

        if ((dirtyFlags & 0x2aL) != 0) {
            // BooleanConversionAdapters turns the flag into a visibility value for the container.
            this.containerLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(playbackActive));
        }

        if ((dirtyFlags & 0x27L) != 0) {
            // The 16:9 placeholder drawable is supplied so the image view gets a drawable even
            // when no image is available.
            ImageDerivativeBindingAdapter.bindImageDerivative(this.imageView, videoImage, getDrawableFromResource(imageView, DrawableIds.placeholder_image_16_9), false, false);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, castingText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of all three masks, so the next pass rebinds every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the video registered in executeBindings, not a variable set
                // from outside.
                return onVideoFieldChanged((Video) object, fieldId);
            case 1 :
                return onItemFieldChanged((VideoContainerViewModel) object, fieldId);
            case 2 :
                return onImageFieldChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((VideoContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ViewVideoPlayerChromecastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
        );
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onVideoFieldChanged(Video video, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.image) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemFieldChanged(VideoContainerViewModel videoViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.playbackActive) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.currentVideo) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.castingText) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageFieldChanged(com.cylara.logic.model.ImageDerivative ImageDerivative, int fieldId) {
        // A change inside the image object shares bit 0x4 with an image property change on the
        // video.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
