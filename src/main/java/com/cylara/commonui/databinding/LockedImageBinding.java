/*
 * Shows or hides a frame holding the lock image for a video item. The frame is visible when the
 * item is selected, or when its video tile is locked and the user is not signed in. setSelected
 * and setItem store the value, set bit 0x1 or 0x2 and request a rebind, and invalidateAll sets
 * 0x4. executeBindings clears the bits and recomputes visibility from both values. No fields are
 * observed; the sign-in state is read during binding but not watched.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

    public class LockedImageBinding extends com.cylara.commonui.databinding.AbstractImageItemBinding  {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // Maps the lock_image view to slot 1, which the parent constructor receives as its
            // image view. Slot 0 is the root frame.
            sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.lock_image, 1);
        }
        // views
        @NonNull
        private final android.widget.FrameLayout rootFrame;

        public LockedImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
        private LockedImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Passes zero observed fields, so onFieldChange has nothing to handle and returns
            // false.
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                );
            this.rootFrame = (android.widget.FrameLayout) bindings[0];
            this.rootFrame.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x4L;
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
            if (com.cylara.commonui.BindingVariables.selected == variableId) {
                // The cast unboxes a Boolean, so passing null for this id throws
                // NullPointerException.
                setSelected((boolean) variable);
            }
            else if (com.cylara.commonui.BindingVariables.item == variableId) {
                setItem((com.cylara.data.model.api.bff.VideoItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setSelected(boolean Selected) {
            this.selected = Selected;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(com.cylara.commonui.BindingVariables.selected);
            super.requestRebind();
        }
        @Override
        public void setItem(@Nullable com.cylara.data.model.api.bff.VideoItem Item) {
            this.item = Item;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.cylara.commonui.BindingVariables.item);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.cylara.data.model.api.bff.VideoTile videoTile = null;
            // read selected
            boolean isSelected = selected;
            // read item
            com.cylara.data.model.api.bff.VideoItem item = this.item;
            // 0x7 covers selected, item and invalidate, so every pass after a setter or
            // invalidateAll takes this branch. The branch bits 0x8 to 0x40 live only in the local
            // copy.
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSelected) {
                     dirtyFlags |= 0x40L;
                }
                else {
                     dirtyFlags |= 0x20L;
                }
            }
            boolean visible = false;
            boolean videoTileLocked = false;
            // The tile is inspected only when the item is not selected. A null item or a null tile
            // counts as unlocked.
            if ((dirtyFlags & 0x20L) != 0) {
                if (item != null) {
                    // read item.getVideoTile()
                    videoTile = item.getVideoTile();
                }
                if (videoTile != null) {
                    // read item.getVideoTile().isLocked()
                    videoTileLocked = videoTile.isLocked();
                }
                if (videoTileLocked) {
                     dirtyFlags |= 0x10L;
                }
                else {
                     dirtyFlags |= 0x8L;
                }
            }
            // the sign-in state is only read for a locked, unselected item
            boolean lockedAndSignedOut = (dirtyFlags & 0x10L) != 0 ? !com.cylara.cloudpathwrapper.CloudPathManager.getInstance().getAuthManager().isSignedIn() : false;
            // A second guard: outside the unselected, locked case, the result is false whatever
            // the sign-in expression gave.
            if ((dirtyFlags & 0x20L) == 0 || !videoTileLocked) {
                lockedAndSignedOut = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Example: a selected item is visible without any sign-in query. An unselected
                // item with a locked tile and a signed-out user is visible. An unselected item
                // that is unlocked, or whose user is signed in, is hidden.
                visible = isSelected ? true : lockedAndSignedOut;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Sign-in changes are not observed, so the frame reflects a new sign-in state only
                // after the next setter or invalidateAll triggers a pass.
                this.rootFrame.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(visible));
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    

    /**
     * Stores the flag only. It sets no dirty bit and requests no rebind, and executeBindings here
     * does not read it.
     */
    public void setActive(boolean Active) {
        this.active = Active;
    }
}
