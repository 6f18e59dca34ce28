/*
 * Concrete data binding that shows or hides a LinearLayout from a boolean. setVisible, or
 * setVariable with id 65, stores the value in the inherited enabled field, marks bit 0x2 and
 * requests a rebind; executeBindings turns it into a view visibility. setVariable also accepts id
 * 75 for a VideoEndCardViewModel, and onFieldChange can mark bit 0x1 for it. Bit 0x4 is the
 * invalidate-all bit set by the constructor, so the first pass applies the current value.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

public class VisibilityLayoutBinding extends AbstractFlagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = 0xffffffffffffffffL;
    public VisibilityLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the LinearLayout, and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }
    private VisibilityLayoutBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setState((VideoEndCardViewModel) variable);
        }
        else if (65 == variableId) {
            // Unboxing to boolean means a null value throws NullPointerException.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean visible) {
        // Stored before the flag is set, so a pass that is already waiting picks up the new value.
        this.enabled = visible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    // The state is not bound by this layout.
    public void setState(@Nullable VideoEndCardViewModel State) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(VideoEndCardViewModel State, int fieldId) {
        // Id 0 marks bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read without the lock, so several setVisible calls before one pass show only the last
        // value.
        boolean visible = this.enabled;
        // Mask 0x6 covers bits 0x2 and 0x4; for example setVisible(true) sets 0x2, 0x2 & 0x6 is
        // 0x2, and the container's visibility is recomputed from true.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(visible));
        }
    }

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): visibility
        flag 2 (0x4L): null
    flag mapping end*/
}
