/*
 * Shows the root FrameLayout only while a VideoItem is set and hides it with GONE when the item is
 * null. setVideoItem stores the item in the base field and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, then updates visibility if
 * either bit is set. Only the null check on the item matters here; none of its contents are read.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * Binds the BFF video tile overlay (bff_view_video_tile_overlay): the overlay is shown only
 * while the tile has a video item.
 */
public class BffViewVideoTileOverlayBinding extends BffVideoTileOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BffViewVideoTileOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapped view: the root FrameLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BffViewVideoTileOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2 only; if no item has been set by then, the overlay
        // starts out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (138 == variableId) {
            setVideoItem((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideoItem(@Nullable VideoItem VideoItem) {
        this.videoItem = VideoItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        // The rebind is scheduled, not run at once, so the visibility change shows after the next
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a concurrent setter's bit
            // from being lost.
            mDirtyFlags = 0;
        }
        VideoItem videoItem = this.videoItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE also removes the overlay from layout, unlike INVISIBLE. Example:
            // setVideoItem(null) sets 0x1, 0x1 & 0x3 is nonzero, and the overlay becomes GONE.
            this.mboundView0.setVisibility(videoItem != null ? View.VISIBLE : View.GONE);
        }
    }
}
