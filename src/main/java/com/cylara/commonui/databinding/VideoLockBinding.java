/*
 * Shows a lock overlay on a video item when the Video is locked, the user is not signed in and no
 * trial credits remain, and hides it otherwise. Setting the video registers it for observation in
 * slot 0 and marks bit 0x1. A full invalidation marks 0x2, and either bit triggers the visibility
 * computation in executeBindings. The sign-in state and trial credits are read at bind time and
 * are not observed, so a change in either shows only after the next rebind.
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

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.analytics.VideoAccessUtils;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.model.Video;

public class VideoLockBinding extends VideoItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The view with id lock_image is mapped into slot 1 and handed to the superclass as its
        // ImageView.
        viewIds.put(CommonUiViewIds.lock_image, 1);
    }
    @NonNull
    private final FrameLayout containerLayout;

    public VideoLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private VideoLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the Video.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in mask 0x3, so the first pass computes visibility even when no video
                // is set.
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
        // The item variable is routed to setVideo; any other id returns false.
        if (BindingVariables.item == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        // Moves observer slot 0 to the new Video; a null video empties the slot.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(Video object, int fieldId) {
        // Only a whole-object change on the Video marks 0x1; changes reported for a single
        // property are ignored.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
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
        boolean videoIsLocked = false;
        Video item = video;
        boolean itemIsLocked = false;
        boolean lockedAndLoggedOut = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null video leaves itemIsLocked false, which leads to a hidden overlay.
                if (item != null) {
                    // read item.locked
                    itemIsLocked = item.isLocked();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x8 gates the sign-in query below, so an unlocked video never touches
                    // CloudPathManager.
                    if(itemIsLocked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // the sign-in state is only queried for locked videos
            lockedAndLoggedOut = !CloudPathManager.getInstance().getAuthManager().isLoggedIn();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Keeps lockedAndLoggedOut false for unlocked videos, whatever the earlier step left.
            if (!itemIsLocked) {
                lockedAndLoggedOut = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(lockedAndLoggedOut) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the lock is shown for locked videos while signed out and without trial credits
            if (lockedAndLoggedOut && !VideoAccessUtils.hasTrialCredits()) {
                // Example: a locked video, signed out, with no trial credits gives true; the same
                // video with trial credits, or while signed in, stays false.
                videoIsLocked = true;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // booleanToVisibility maps the result to the container's visibility on every pass that
            // matches mask 0x3.
            this.containerLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoIsLocked));
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
