/*
 * Shows or hides a watched badge over a show-detail tile, following the result of
 * shouldShowWatched on the video set as the item. Setting the video registers it as an observable
 * and sets bit 0x1, as does a whole-object change notification from it; executeBindings then reads
 * the flag and applies the badge visibility. The two views, the frame root and the badge, are
 * taken from the bindings array by position.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BindingVariables;

public class ViewWatchedLayerShowDetailBinding extends com.cylara.commonui.databinding.WatchedLayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView watchedBadge;

    public ViewWatchedLayerShowDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewWatchedLayerShowDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives observable slot 0 to the video, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.watchedBadge = (android.widget.TextView) bindings[1];
        this.watchedBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass sets visibility even before any
                // video is set: a null video gives false, and the badge is hidden with View.GONE.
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
        if (BindingVariables.item == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video video) {
        // updateRegistration moves the change listener from the old video to the new one, so
        // notifications from a replaced video stop marking this binding dirty.
        updateRegistration(0, video);
        this.mVideo = video;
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
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        // Only a whole-object (_all) change marks the video dirty; single-property notifications
        // are ignored.
        if (fieldId == BindingVariables._all) {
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
        // Copying and clearing under the lock means a change made during the pass sets a fresh bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.Video video = mVideo;
        boolean videoShouldShowWatched = false;

        int videoShouldShowWatchedViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {


                // A null video counts as not watched, so the badge becomes View.GONE.
                if (video != null) {
                    // read video.shouldShowWatched
                    videoShouldShowWatched = video.shouldShowWatched();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoShouldShowWatched) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read video.shouldShowWatched ? View.VISIBLE : View.GONE
                videoShouldShowWatchedViewVISIBLEViewGONE = ((videoShouldShowWatched) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is applied only when the video bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.watchedBadge.setVisibility(videoShouldShowWatchedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
        flag 2 (0x4L): video.shouldShowWatched ? View.VISIBLE : View.GONE
        flag 3 (0x8L): video.shouldShowWatched ? View.VISIBLE : View.GONE
    flag mapping end*/

    public void setVideoTile(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile VideoTile) {
        // Only the field is stored: no dirty bit is set and no rebind is requested, so no view
        // changes until something else triggers a pass.
        this.videoTile = VideoTile;
    }

    public void setItem(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile Item) {
        // setVariable sends the item id to setVideo, not to this setter, so this method runs only
        // when it is called directly.
        this.item = Item;
    }
}
