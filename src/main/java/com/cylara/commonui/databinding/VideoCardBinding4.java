/*
 * Binds a video card: forced-aspect artwork from the video's image derivative, the clip info line
 * in titleText and the video title in subtitleText. The video is observable field 0 and its
 * current image is field 1. Property notices for image, title and clipInfoLine each set their own
 * dirty bit. executeBindings reads and updates only the values whose mask matches those bits. The
 * image is registered again each time it is read, so the image observer follows the video's
 * current image.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.Dimens;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.adapters3.AspectRatioBindingAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;

public class VideoCardBinding4 extends VideoItemBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private final CardView mRoot;
    /**
     * Dirty bits: 0x1 means a new video or a whole-video change, 0x2 means the image changed, 0x4
     * means the title changed, 0x8 means the clip info line changed, and 0x10 is set by
     * invalidateAll.
     */
    private long mDirtyFlags;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    public VideoCardBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, VideoCardBinding4.INCLUDES, VideoCardBinding4.VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Video mVideo = super.mVideo;
        ImageDerivative image = null;
        String title = null;
        String clipInfoLine = null;
        // 0x1F covers all five bits, so any pending change enters the read phase.
        final long dirtyAny = 0x1FL & dirtyFlags;
        if (dirtyAny != 0x0L) {
            // 0x19 is 0x10 | 0x8 | 0x1. For example, a title notice sets 0x4, and 0x4 & 0x19 = 0,
            // so the clip info line is not read again.
            if ((dirtyFlags & 0x19L) != 0x0L && mVideo != null) {
                clipInfoLine = mVideo.getClipInfoLine();
            }
            // 0x15 is 0x10 | 0x4 | 0x1, so the title is read on invalidation, a new video or a
            // title notice.
            if ((dirtyFlags & 0x15L) != 0x0L && mVideo != null) {
                title = mVideo.getTitle();
            }
            // 0x13 is 0x10 | 0x2 | 0x1. Registering even a null image drops the observer on the
            // previous video's image.
            if ((dirtyFlags & 0x13L) != 0x0L) {
                if (mVideo != null) {
                    image = mVideo.getImage();
                }
                this.updateRegistration(1, image);
            }
        }
        int height = 0;
        // The aspect ratio is a fixed dimension applied only on the first or a full rebind.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            height = Dimens.HEIGHT_NINE;
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            AspectRatioBindingAdapters.setForceAspect(super.artwork, height);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            // A null video or image leaves the 16:9 placeholder drawable in the artwork.
            ImageBindingAdapters.bindImageDerivative(super.artwork, image, getDrawableFromResource(super.artwork, DrawableIds.placeholder_image_16_9));
        }
        // The clip info line goes into titleText, while the video title goes into subtitleText
        // below.
        if ((dirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(super.titleText, clipInfoLine);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText(super.subtitleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only the flag word needs checking.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces earlier bits; 0x10 alone passes every mask, so every view
            // refreshes.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public void setVideo(@Nullable final Video mVideo) {
        // Registering before the field is stored moves the observer from the previous video to the
        // new one.
        super.updateRegistration(0, mVideo);
        super.mVideo = mVideo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the video and id 1 is its image derivative.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onVideoChanged((Video)object, fieldId);
            }
            case 1: {
                return this.onImageChanged((ImageDerivative)object, fieldId);
            }
        }
    }

    /**
     * Each property id sets exactly one bit; an image notice from the video shares bit 0x2 with a
     * change inside the image itself.
     */
    private boolean onVideoChanged(final Video mVideo, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == BindingVariables.image) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == BindingVariables.title) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == BindingVariables.clipInfoLine) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onImageChanged(final ImageDerivative imageDerivative, final int fieldId) {
        // A change inside the image counts only when it is reported as a whole-object change.
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        final boolean variableSet = true;
        // model is the only variable id accepted; it is routed to setVideo.
        if (BindingVariables.model != variableId) {
            return false;
        }
        this.setVideo((Video)variable);
        return variableSet;
    }

    private VideoCardBinding4(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Two local field ids; slot 4 is the clipTag view found by id, slot 1 is the artwork, and
        // slots 2 and 3 are the text views, while slot 0 is the CardView root.
        super(dataBindingComponent, view, 2, (TextView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // The -1 is replaced by invalidateAll's 0x10 before the first bind.
        this.mDirtyFlags = -1L;
        super.artwork.setTag(null);
        (this.mRoot = (CardView)bindings[0]).setTag(null);
        super.titleText.setTag(null);
        super.subtitleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // No included layouts; clipTag is the only view looked up by id alone.
        INCLUDES = null;
        (VIEW_IDS = new SparseIntArray()).put(CommonUiViewIds.clipTag, 4);
    }
}
