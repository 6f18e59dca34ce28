/*
 * Shows or hides a watched label inside a frame according to the bound tile's watched state.
 * setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2. Either bit makes executeBindings ask
 * the item whether it is in the watched state and convert the answer to a visibility for the
 * label. No fields are observed, so changes inside the item appear only after setItem or
 * invalidateAll is called again.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;

public class WatchedStateBinding extends WatchedLayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView watchedLabel;

    public WatchedStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the container frame and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WatchedStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.watchedLabel = (TextView) bindings[1];
        this.watchedLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in the 0x3 mask, so the first pass sets the label's visibility even
                // before any item is set.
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
        // Only BR.item is accepted, and any other id returns false.
        if (BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.VideoTile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylara.data.model.api.bff.VideoTile Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change callback can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.VideoTile item = this.item;
        boolean itemIsInWatchedState = false;

        // A null item leaves itemIsInWatchedState false, so the label gets the visibility that
        // false converts to.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                    itemIsInWatchedState = item.isInWatchedState();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.watchedLabel.setVisibility(BooleanConversionAdapters.booleanToVisibility(itemIsInWatchedState));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    public void setVideoTile(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile VideoTile) {
        this.videoTile = VideoTile;
    }

    public void setVideo(@androidx.annotation.Nullable com.cylara.logic.model.Video Video) {
        this.video = Video;
    }
}
