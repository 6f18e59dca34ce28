/*
 * Shows a container on an episode tile only when the bound Video is locked, the user is not
 * authenticated and VideoAccessUtils.hasAccess() returns false; in every other case the container
 * is hidden. setVideo registers the Video in observable slot 0 and marks bit 0x1, invalidateAll
 * marks 0x2, and executeBindings recomputes the visibility whenever either bit is set. The
 * authentication state is read from CloudPathManager at bind time and is not observed, so a
 * sign-in alone does not rebind this view.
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
import com.cylara.commonui.analytics.VideoAccessUtils;
import com.cylara.logic.model.Video;

public class ViewSigninEpisodeCreditConfirmationBinding extends VideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    @NonNull
    private final FrameLayout container;
    // give all views a global state change flag
    private long dirtyFlags = -1;

    /**
     * Registering the Video first means its later property changes come back through onFieldChange
     * on slot 0.
     */
    @Override
    public void setVideo(@Nullable Video video) {
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * Overwrites the flags with the full-rebind bit 0x2, which is part of the 0x3 mask that guards
     * every step.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Only variable id 128 is accepted and every other id returns false; a null value clears the
     * video, which hides the container.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (128 == variableId) {
            setVideo((Video) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public ViewSigninEpisodeCreditConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1
                , NO_INCLUDES, VIEW_IDS));
    }
    /**
     * The root FrameLayout is slot 0 of a one-slot array, and the superclass gets one observable
     * slot, which the Video uses.
     */
    private ViewSigninEpisodeCreditConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.container =
                (FrameLayout) bindings[0]
        ;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onVideoChanged(Video video, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Dirty bits are copied and cleared under the lock. Bit 0x8 records a locked video, and the
     * auth check runs only on that branch, so no auth lookup happens for unlocked or missing
     * videos.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Video videoInfo = this.video;
        boolean showContainer = false;
        long videoDirtyFlags = dirtyFlags & 0x3L;
        boolean videoLocked;
        if (videoDirtyFlags != 0) {
            if (videoInfo != null) {
                videoLocked = videoInfo.isLocked();
            } else {
                videoLocked = false;
            }
            if (videoDirtyFlags != 0) {
                if (videoLocked) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            videoLocked = false;
        }
        boolean signedOut;
        if ((dirtyFlags & 0x8L) != 0) {
            signedOut = !CloudPathManager.getInstance().getAuthState().isAuthenticated();
        } else {
            signedOut = false;
        }
        // Example: a locked video with a signed-out user and no access shows the container, while
        // the same video for an authenticated user, or any unlocked video, hides it. Bits 0x20 and
        // 0x10 record signed out versus not.
        long lockedDirtyFlags = dirtyFlags & 0x3L;
        if (lockedDirtyFlags != 0) {
            // only a locked video can require signing in
            if (!videoLocked) {
                signedOut = false;
            }
            if (lockedDirtyFlags != 0) {
                dirtyFlags |= signedOut ? 0x20L : 0x10L;
            }
            if (signedOut && !VideoAccessUtils.hasAccess()) {
                showContainer = true;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            container.setVisibility(BooleanConversionAdapters.booleanToVisibility(showContainer));
        }
    }
}
