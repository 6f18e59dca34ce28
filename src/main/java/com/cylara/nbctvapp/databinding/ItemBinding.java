/*
 * Binds a root LinearLayout to one VideoEndCardViewModel variable. onFieldChange treats local
 * field 0 as that model, and a whole-object change of it sets dirty bit 0x1. invalidateAll sets
 * 0x2. executeBindings only clears those bits, so a pass changes no view.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

public class ItemBinding extends EmptyBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndices;

    static {
        includedLayouts = null;
        viewIndices = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to the full-refresh bit 0x2.
     */
    private long dirtyFlags = -1;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, ItemBinding.includedLayouts, ItemBinding.viewIndices));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, matching the single case that onFieldChange
        // dispatches.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 75 goes to setItem. Any other id returns false with no effect.
            if (75 == variableId) {
                setItem((VideoEndCardViewModel) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    public void setItem(@Nullable VideoEndCardViewModel Item) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports that the change needs a rebind. Field id 0, a change of the whole
        // object, is the only one handled.
        switch (localFieldId) {
            case 0:
                return onItemChanged((VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(VideoEndCardViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Zeroing the flags makes hasPendingBindings return false until another field change or
        // invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
