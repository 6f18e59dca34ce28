/*
 * Binds a frame-wrapped lock image and shows or hides the frame from a single visible flag.
 * setVisible sets bit 0x1 and schedules a rebind, invalidateAll sets 0x2, and executeBindings
 * applies visibility whenever either bit is set. No observable fields are registered, so
 * onFieldChange has nothing to handle.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;

public class LockImageBinding extends LockImageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final FrameLayout container;

    /**
     * Bit 0x1 means visible changed and 0x2 a full invalidate; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(CommonUiViewIds.lock_image, 1);
    }

    public LockImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the lock image, found by id, at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private LockImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lockVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean visible = this.visible;
        // Mask 0x3 covers both bits, so visibility is applied on the first full pass and after
        // every setVisible.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(visible));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (BR.lockVisible == variableId) {
            // A null value throws NullPointerException when it is unboxed for setVisible.
            setVisible((Boolean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * These setters only store the value; no dirty bit or rebind follows.
     */
    public void setLocked(boolean Locked) {
        this.locked = Locked;
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
    }
}
