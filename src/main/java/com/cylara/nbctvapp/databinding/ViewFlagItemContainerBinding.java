/*
 * Binds a relative layout with a title, a watched label and an included progress binding to a
 * video and an int position. The video is observed as local field 0 and the included binding as
 * field 1. The bits are 0x1 video, 0x2 included binding, 0x4 position and 0x8 full pass.
 * executeBindings reads three values from the video, sets the badge text, watched visibility and
 * the included binding's fraction and active state, then runs the included binding's own pending
 * work in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all pass through
 * to the included binding.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nbcu.tve.oxygentv.androidtv.R;

public class ViewFlagItemContainerBinding extends VideoInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root, slot 0, includes one layout whose binding lands in slot 3; mapBindings fills
        // four slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"view_progress_watched"},
            new int[] {3},
            new int[] {R.layout.view_progress_watched});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewFlagItemContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFlagItemContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the video and the included progress binding taken from slot
        // 3.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.cylara.commonui.databinding.ItemStateBinding) bindings[3]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videoWatchedSeconds = 0;
        com.cylara.logic.model.Video video = this.video;
        boolean videoProgressShouldShow = false;
        boolean videoShouldShowWatched = false;
        int position = this.position;
        float videoProgressPercentFloat = 0;

        // With a null video the defaults stand: not watched, progress inactive and fraction 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (video != null) {
                    // read video.progress.shouldShow
                    videoProgressShouldShow = video.progressShouldShow();
                    // read video.progressPercentFloat
                    videoProgressPercentFloat = video.getProgressPercentFloat();
                    // read video.shouldShowWatched
                    videoShouldShowWatched = video.shouldShowWatched();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(videoShouldShowWatched) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read video.shouldShowWatched ? View.VISIBLE : View.GONE
                videoWatchedSeconds = ((videoShouldShowWatched) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // videoWatchedSeconds holds the visibility for mboundView2: View.VISIBLE (0) when
        // shouldShowWatched is true, otherwise View.GONE (8).
        if ((dirtyFlags & 0x9L) != 0) {
            com.cylara.commonui.adapters3.BadgeBindingAdapter.setBadgeText(this.titleView, video);
            this.mboundView2.setVisibility(videoWatchedSeconds);
            this.infoBinding.setFraction(videoProgressPercentFloat);
            this.infoBinding.setActive(videoProgressShouldShow);
        }
        // Mask 0xc means a position change (0x4) or a full pass (0x8); the int is handed to
        // setVisibility unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setVisibility(position);
        }
        // This runs after the fraction and active values are set above, so the included views
        // reflect them in this same pass.
        executeBindingsOn(infoBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since this binding's pass is what
        // executes it.
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the included binding, so a full pass redraws its views too.
        infoBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (128 == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (85 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Observes the new video as field 0, so its change notices reach onChangeVideo.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so its observed data follows this binding's
        // lifecycle.
        infoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeProgress((com.cylara.commonui.databinding.ItemStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(com.cylara.commonui.databinding.ItemStateBinding Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change in the included binding sets only 0x2, which no mask in
                        // executeBindings tests; it keeps hasPendingBindings true until the next
                        // pass clears it.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
