/*
 * Shows or hides the locked-video overlay root from a bound Video and the current sign-in state.
 * setVideo, also reached through setVariable with BR.item, registers the video in local slot 0,
 * sets bit 0x1 and requests a rebind. executeBindings then computes visibility: the root is
 * visible only for a locked video when the user is not authenticated.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.logic.model.Video;

public class LockedVideoBinding extends SignInEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the lock_image view id to binding index 1, which the constructor passes to the
        // superclass as its image view. Index 0 is the root FrameLayout.
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.lock_image, 1);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mRootContainer;

    public LockedVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LockedVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field slot, which setVideo uses to observe the Video.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mRootContainer = (android.widget.FrameLayout) bindings[0];
        this.mRootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 marks a video change. executeBindings
                // derives 0x4 (unlocked) and 0x8 (locked) on its own copy of the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private boolean onVideoChanged(Video Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
        }
        return false;
    }
    @Override
    public void setVideo(@Nullable Video Video) {
        // Registering before storing makes property changes on the Video call onVideoChanged and
        // rebind.
        updateRegistration(0, Video);
        this.video = Video;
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
        com.cylara.logic.model.Video video = this.video;
        boolean videoLocked = false;
        boolean lockVisible = false;
        boolean notSignedIn = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (video != null) {
                videoLocked = video.isLocked();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Sets a branch bit only in the local copy; this bit decides whether the sign-in
                // check below runs.
                if (videoLocked) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // the sign-in state is only read for a locked video
        if ((dirtyFlags & 0x8L) != 0) {
            // No observer is registered for the sign-in state here, so it is read again only when
            // the video changes or everything is invalidated.
            notSignedIn = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        if ((dirtyFlags & 0x3L) != 0 && videoLocked) {
            // Example: a locked video with no signed-in user gives true, so the root is shown. A
            // signed-in user, an unlocked video or a null video gives false, and
            // booleanToVisibility hides the root.
            lockVisible = notSignedIn;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mRootContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(lockVisible));
        }
    }
}
