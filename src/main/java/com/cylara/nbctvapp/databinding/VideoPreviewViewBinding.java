/*
 * Binds one video view and its root layout to eight plain variables held by the superclass, none
 * of them observed. Each setter stores its value, marks its own bit and schedules a rebind.
 * executeBindings then passes all eight current values, not just the changed one, to a single
 * bindGardatix call together with the video view and root layout, so several setters before one
 * pass cost only one call.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a preview video view. Every variable feeds one GardatixBindings.bindGardatix call. Bits 0x1 to
 * 0x80 are the eight variables in setter order, and 0x100 is a full invalidation.
 */
public class VideoPreviewViewBinding extends BrandLogoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; the two bound views fill slots 0 and 1 of the two-slot array
        // mapBindings builds.
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public VideoPreviewViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoPreviewViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-invalidation bit and schedules the
        // first bindGardatix call.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the pass sets
        // a bit that survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, and each setter stores its value before
        // setting its bit, so a change that lands during the pass is either read now or triggers
        // another pass.
        boolean autoPlay = mAutoPlay;
        boolean showControls = mShowControls;
        boolean muted = mMuted;
        com.cylara.commonui.carousel.PreviewCoordinator overlayViewModel = mOverlayViewModel;
        app.cache.model.VideoResponse videoViewModel = mVideoViewModel;
        com.cylara.data.model.api.bff.Item item = mItem;
        com.cylara.commonui.model.label.GardatixAnalyticsData analyticsData = mAnalyticsData;
        boolean loop = mLoop;

        // 0x1ff covers all nine bits, so any setter or a full pass makes this call; the argument
        // order differs from setter order, with loop first and showControls sixth.
        if ((dirtyFlags & 0x1ffL) != 0) {
            com.cylara.commonui.binding2.GardatixBindings.bindGardatix(this.videoView, loop, overlayViewModel, videoViewModel, item, showControls, muted, autoPlay, rootLayout, analyticsData);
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
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The boolean ids 66, 129, 346 and 352 unbox their argument, so passing null for them
        // throws NullPointerException; an unknown id returns false.
        boolean variableSet = true;
        if (66 == variableId) {
            setShowControls((boolean) variable);
        }
        else if (129 == variableId) {
            setLoop((boolean) variable);
        }
        else if (179 == variableId) {
            setOverlayViewModel((com.cylara.commonui.carousel.PreviewCoordinator) variable);
        }
        else if (187 == variableId) {
            setVideoViewModel((app.cache.model.VideoResponse) variable);
        }
        else if (378 == variableId) {
            setItem((com.cylara.data.model.api.bff.Item) variable);
        }
        else if (56 == variableId) {
            setAnalyticsData((com.cylara.commonui.model.label.GardatixAnalyticsData) variable);
        }
        else if (346 == variableId) {
            setMuted((boolean) variable);
        }
        else if (352 == variableId) {
            setAutoPlay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowControls(boolean ShowControls) {
        // Every setter here follows the same order: store the value, set its bit under the lock,
        // notify observers with the same id setVariable uses, then request a rebind.
        this.mShowControls = ShowControls;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setLoop(boolean Loop) {
        this.mLoop = Loop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setOverlayViewModel(@Nullable com.cylara.commonui.carousel.PreviewCoordinator OverlayViewModel) {
        this.mOverlayViewModel = OverlayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setVideoViewModel(@Nullable app.cache.model.VideoResponse VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.cylara.data.model.api.bff.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(378);
        super.requestRebind();
    }
    @Override
    public void setAnalyticsData(@Nullable com.cylara.commonui.model.label.GardatixAnalyticsData AnalyticsData) {
        this.mAnalyticsData = AnalyticsData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setMuted(boolean Muted) {
        this.mMuted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }
    @Override
    public void setAutoPlay(boolean AutoPlay) {
        this.mAutoPlay = AutoPlay;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice can trigger a rebind through here.
        switch (localFieldId) {
        }
        return false;
    }
}
