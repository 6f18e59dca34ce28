/*
 * Shows a lock overlay over a video poster when the bound Video is locked, the user is not signed
 * in and VideoAccessUtils reports no access. The Video is both stored and registered as observed
 * local field 0, so a whole-object change notification sets bit 0x1 and triggers a rebind, just as
 * setVideo does. Sign-in state is read from the CloudPathManager singleton only while bindings
 * execute, and this binding registers no observer for it.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.analytics.VideoAccessUtils;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ViewSigninEpisodeShowDetailBinding extends VideoPosterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // The lock image is mapped by id into slot 1 and passed to the superclass, while slot 0 is
        // the root overlay.
        viewIds.put(R.id.lock_image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout lockOverlay;

    public ViewSigninEpisodeShowDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private ViewSigninEpisodeShowDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observed slot used by updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.lockOverlay = (android.widget.FrameLayout) bindings[0];
        this.lockOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass. It satisfies the 0x3 mask, so the overlay is evaluated on
                // the first bind.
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
        if (128 == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Registers the new Video as observed field 0 before storing it.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(com.cylara.logic.model.Video Video, int fieldId) {
        // Only field id 0 counts; a change reported for any other property returns false and
        // causes no rebind.
        switch (fieldId) {
            // 0: the whole Video object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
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
        boolean videoLocked = false;
        boolean lockedAndNotAuthenticated = false;
        com.cylara.logic.model.Video video = this.video;
        boolean lockOverlayVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (video != null) {
                    // read video.locked
                    videoLocked = video.isLocked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 records the locked branch, so sign-in is queried only for locked videos.
                if(videoLocked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // read !com.cylara.cloudpathwrapper.CloudPathManager.getInstance().getAuthManager().isUserAuthenticated()
                lockedAndNotAuthenticated = !com.cylara.cloudpathwrapper.CloudPathManager.getInstance().getAuthManager().isUserAuthenticated();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Resets the flag for unlocked videos, so the overlay stays hidden regardless of
            // sign-in.
            if (!videoLocked) {
                lockedAndNotAuthenticated = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(lockedAndNotAuthenticated) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // locked, signed out and not otherwise accessible
            if (lockedAndNotAuthenticated && !VideoAccessUtils.hasAccess()) {
                // Example: locked, signed out and hasAccess false gives true; signing in or
                // hasAccess true leaves it false.
                lockOverlayVisible = true;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lockOverlay.setVisibility(BooleanConversionAdapters.booleanToVisibility(lockOverlayVisible));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
