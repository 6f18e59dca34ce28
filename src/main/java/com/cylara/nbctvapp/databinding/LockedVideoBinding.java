/*
 * Shows or hides a lock frame for a video. setVideo registers and stores the video, marks bit 1
 * and requests a rebind. executeBindings then computes visibility from the video's lock flag and
 * the auth manager's restriction state. invalidateAll marks bit 2. Bits 4 and 8 are set only
 * inside executeBindings, to record whether the video was unlocked or locked.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.logic.model.Video;

public class LockedVideoBinding extends SigninEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags;

    @NonNull
    private final FrameLayout rootFrame;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = null;
    }

    public LockedVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public void setVideo(@Nullable Video value) {
        // Observed at local field 0, so whole-object change notifications reach onVideoChanged.
        updateRegistration(0, value);
        this.mVideo = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Video videoData = mVideo;
        boolean videoLocked = false;
        boolean flag2 = false;
        boolean flag3 = false;

        // Bits 1 and 2 mean the video was replaced or everything was invalidated. A null video
        // counts as unlocked.
        long temp1 = flags & 0x3L;
        if (temp1 != 0) {
            videoLocked = (videoData != null ? videoData.isLocked() : false);

            if (temp1 != 0) {
                if (videoLocked) {
                    flags |= 0x8L;
                }
                else {
                    flags |= 0x4L;
                }
            }
        }

        // The auth state is only queried for locked videos
        flag2 = (flags & 0x8L) != 0;
        if (flag2) {
            flag3 = !CloudPathManager.getInstance().getAuthManager().isUserRestricted();
        }
        else {
            flag3 = false;
        }

        // The frame is visible only when the video is locked and the user is not restricted. For a
        // locked video and an unrestricted user, flags hold 1 and 8, flag3 is true and the frame
        // is shown. For an unlocked video, bit 4 is set, flag3 stays false and the frame is
        // hidden.
        boolean lockVisibility = flag3 && videoLocked;

        // Without bit 1 or 2 the frame keeps its previous visibility, and bit 8 cannot have been
        // set, so no auth query is made.
        if ((flags & 0x3L) != 0) {
            this.rootFrame.setVisibility(BooleanConversionAdapters.booleanToVisibility(lockVisibility));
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVideoChanged((Video) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (128 == variableId) {
            setVideo((Video) value);
            return true;
        }
        return false;

    }

    private LockedVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Overwritten with 2 by invalidateAll below, so the first pass recomputes visibility.
        dirtyFlags = -1L;
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    private boolean onVideoChanged(Video video, int localFieldId) {
        // Only property id 0 (all properties changed) marks the video dirty. A notification for a
        // single property returns false, so the lock frame is not recomputed for it.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
