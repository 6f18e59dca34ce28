/*
 * Binds a video tile's lock overlay. The root FrameLayout is shown only when three things hold:
 * the bound Video reports itself locked, CloudPathManager's auth manager reports no authenticated
 * user, and VideoAccessUtils does not allow access. setVideo and whole-object changes of the Video
 * set dirty bits, and executeBindings derives the flag and sets the root's visibility. The
 * authentication and access checks are read only during binding and nothing here observes them, so
 * a change to either shows only on the next rebind.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.analytics.VideoAccessUtils;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.BR;
import com.cylara.logic.model.Video;

public class VideoLockBindingImpl extends VideoTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The lock image is found by id into slot 1 and handed to the superclass; the root is slot
        // 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.lock_image, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * 0x1 marks a new or changed video and 0x2 a full invalidation. Starting at -1 sets every bit
     * for the first pass.
     */
    private long mDirtyFlags = -1L;
    public VideoLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public void setVideo(@Nullable Video video) {
        // Registered as local field 0 so whole-object notifications from the video reach
        // onChangeVideo.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoIsLocked4 = false;
        boolean videoIsLocked3 = false;
        Video video = this.video;

        // 0x3 means the video changed or everything was invalidated; a null video counts as
        // unlocked.
        if ((dirtyFlags & 0x3L) != 0) {

                if (video != null) {
                    // read video.isLocked()
                    videoIsLocked3 = video.isLocked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIsLocked3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        boolean videoIsLocked7 = false;
        // The auth manager is queried only for locked videos, which is what branch bit 0x8
        // records.
        if ((dirtyFlags & 0x8L) != 0) {
                // read !CloudPathManager.getInstance().getAuthManager().isAuthenticated()
                videoIsLocked7 = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read video.isLocked() && !CloudPathManager.getInstance().getAuthManager().isAuthenticated()
                if (!videoIsLocked3) {
                    videoIsLocked7 = false;
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(videoIsLocked7) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the lock is shown only when access is not otherwise allowed
                if (videoIsLocked7 && !VideoAccessUtils.isAccessAllowed()) {
                    videoIsLocked4 = true;
                }
        }
        // Example: a locked video, a signed-out user and access not allowed give true, which shows
        // the overlay. The same video after sign-in gives false and hides it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoIsLocked4));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone enters the 0x3 branches just as a new video does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private VideoLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeVideo(Video VideoVideo, int fieldId) {
        // Only BR._all counts here; a notification for a single Video property returns false and
        // does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
