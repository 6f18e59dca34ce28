/*
 * Binds a Video onto a linear layout holding a progress label and an included progress view, which
 * has its own nested ItemStateBinding. setVideo and setWatchedVisibility store values, set dirty
 * bits and request a rebind. executeBindings feeds the video's progress flag and fraction to the
 * nested binding, sets the label's badge and applies the stored visibility, then runs the nested
 * binding. Invalidation, pending checks and the lifecycle owner are forwarded to the nested
 * binding, so parent and child act as one unit.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.logic.model.Video;

public class VideoProgressBinding extends VideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // The root, at index 0, includes view_progress_watched, whose binding lands at index 2 of
        // a three-entry bindings array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0,
                new String[] {"view_progress_watched"}, new int[] {2}, new int[] {com.cylara.commonui.R.layout.view_progress_watched});
        VIEWS_WITH_IDS = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView progressLabel;

    // 0x1: video, 0x2: videoLockup, 0x4: rowIndex, 0x8: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VideoProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three entries: 0 is the root layout, 1 the progress label and 2 the
        // included ItemStateBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private VideoProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observable, 0 for the video and 1 for the nested binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.cylara.commonui.databinding.ItemStateBinding) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLabel = (android.widget.TextView) bindings[1];
        this.progressLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
        }
        // The nested binding is invalidated too, so a full refresh also redraws the included view.
        videoLockup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so callers waiting on this
        // binding also wait for the child.
        if (videoLockup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoLockup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (BR.watchedVisibility == variableId) {
            // The value is unboxed from Integer, so a null variable throws NullPointerException.
            setWatchedVisibility(((java.lang.Integer) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.cylara.logic.model.Video Video){
        // Registering under local field 0 routes later video change events to onVideoFieldChange.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();

    }

    /**
     * The argument goes straight to progressLabel.setVisibility, so it must be one of
     * View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setWatchedVisibility(int rowIndxe){
        this.rowIndex = rowIndxe;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.watchedVisibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onVideoFieldChange((com.cylara.logic.model.Video) object, fieldId);
            }
            case 1: {
                return onProgressFieldChange((com.cylara.commonui.databinding.ItemStateBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onVideoFieldChange(Video video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressFieldChange(ItemStateBinding progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.Video video = this.video;
        boolean isGoneShow = false;
        int watched = this.rowIndex;
        float anotherIsSmall = 0.0f;

        // 0x9 is the video bit 0x1 plus the full-invalidation bit 0x8. Example: after setVideo
        // alone the flags are 0x1, so the badge and nested progress refresh, but 0x1 & 0xc is zero
        // and the label keeps its visibility. With a null video, setActive gets false, setFraction
        // gets 0.0 and setBadge receives null.
        if((dirtyFlags & 0x9) != 0) {
            if (video !=null){
                isGoneShow = video.progressShouldShow();
                anotherIsSmall = video.getProgressPercentFloat();
            }
        }

        if ((dirtyFlags & 0x9) != 0) {
            com.cylara.commonui.adapters3.BadgeBindingAdapter.setBadge(this.progressLabel, video);
            this.videoLockup.setFraction(anotherIsSmall);
            this.videoLockup.setActive(isGoneShow);

        }
        // 0xc is the visibility bit 0x4 plus 0x8, so after setWatchedVisibility alone (flags 0x4)
        // the pass only reapplies the label's visibility.
        if ((dirtyFlags & 0xc) != 0) {
            this.progressLabel.setVisibility(watched);
        }
        // Runs on every pass regardless of the flags, so changes pending in the nested binding,
        // including the fraction and active state set above, are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.videoLockup);
    }
}
