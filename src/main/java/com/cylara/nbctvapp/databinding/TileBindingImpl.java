/*
 * Shows or hides the tile's root container depending on whether its VideoItem is locked while the
 * user is not authenticated. No observables are registered, so only setTile or invalidateAll lead
 * to a rebind. executeBindings reads the tile's lock state and, only for locked tiles, asks the
 * global auth manager.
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
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class TileBindingImpl extends TileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means the tile was set and 0x2 means full invalidation. During a bind, 0x4 marks
     * an unlocked tile and 0x8 a locked one.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout container;

    public TileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, so the next bind re-evaluates the tile.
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
        // 138 is the id setTile announces.
        if (138 == variableId) {
            setTile((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTile(@Nullable VideoItem Tile) {
        this.mTile = Tile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoTile tileVideoTile = null;
        VideoItem tile = mTile;
        boolean showLockOverlay = false;
        boolean tileLocked;

        if ((dirtyFlags & 0x3L) != 0) {
            if (tile != null) {
                // A null tile or a null video tile is treated as unlocked.
                tileVideoTile = tile.getVideoTile();
            }
            if (tileVideoTile != null) {
                tileLocked = tileVideoTile.isLocked();
            } else {
                tileLocked = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tileLocked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            tileLocked = false;
        }

        // The auth state is only read for locked tiles
        boolean notAuthenticated = (dirtyFlags & 0x8L) != 0
                ? !CloudPathManager.getInstance().getAuthManager().isAuthenticated()
                : false;
        // Example: a locked tile while not authenticated gives true; a locked tile after sign-in,
        // or any unlocked tile, gives false.
        if ((dirtyFlags & 0x3L) != 0 && tileLocked) {
            showLockOverlay = notAuthenticated;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The auth state is not observed, so a sign-in leaves the container as it is until
            // setTile or invalidateAll runs again.
            this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(showLockOverlay));
        }
    }
}
