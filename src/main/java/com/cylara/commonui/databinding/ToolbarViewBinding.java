/*
 * Binds a toolbar whose label shows a settable title and whose icon gets the app's branding name
 * as its content description. The root is mapped into seven view slots, which are cast into the
 * ImageTitleBinding parent's fields. setTitle and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later drains those bits and updates only the views they cover.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.logic.config.AppConfig;

public class ToolbarViewBinding extends ImageTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray idMap;
    static {
        idMap = new android.util.SparseIntArray();
        // Views found by ID fill slots 3 to 6. Slots 0 to 2 are the root, the icon and the label,
        // which carry binding tags instead.
        idMap.put(R.id.logos_layout, 3);
        idMap.put(R.id.chromeCast, 4);
        idMap.put(R.id.providerLogo, 5);
        idMap.put(R.id.close_toolbar_text, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Bit 0x1 marks a changed title and 0x2 a full refresh. Every bit starts set until
     * invalidateAll in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ToolbarViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, idMap));
    }
    private ToolbarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.title is handled; any other ID returns false so the caller knows the variable
        // was not applied.
        if (BR.title == variableId) {
            setTitle((String) variable);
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
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Dirty bits are read and reset in one locked step. A setter that races with this pass
            // either lands before the copy or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = title;

        if ((dirtyFlags & 0x2L) != 0) {
            // api target 4

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(AppConfig.getInstance().getLabelingBrandName());
            }
        }
        // Mask 0x3 covers both the title bit and the full-refresh bit. For example, after setTitle
        // alone the flags are 0x1, so the label updates while the icon's description, gated by
        // 0x2, is left as is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, titleValue);
        }
    }

}
