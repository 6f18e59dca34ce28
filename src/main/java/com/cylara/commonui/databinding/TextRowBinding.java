/*
 * Binds a MessageSection row to two text views: the section's MessageData textRow1 goes to the
 * info view and textRow2 goes to the title view. setRowItem stores the item and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings refreshes both texts when either bit is set. The
 * item is not observed, so only another setRowItem call or a full invalidation updates the text.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.data.model.api.bff.MessageData;
import com.cylara.data.model.api.bff.MessageSection;

public class TextRowBinding extends TextPairBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public TextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. bindings[2] becomes the title view and bindings[1] the info view.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.infoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRowItem(@Nullable MessageSection rowItem) {
        this.item = rowItem;
        synchronized(this) {
            // Bit 1 marks a new item; executeBindings checks mask 3, so either this bit or the
            // invalidation bit triggers the update.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MessageSection m = this.item;
        String title = null;
        String info = null;
        if ((dirtyFlags & 3L) != 0L) {
            MessageData resource = null;
            // A null item or null data leaves both strings null, so both views are set to null
            // text.
            if (m != null) {
                resource = m.getData();
            }

            if (resource != null) {
                // The rows cross over: the first text row feeds the info view and the second feeds
                // the title view.
                info = resource.getTextRow1();
                title = resource.getTextRow2();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.infoView, info);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bit 1 with 2; because the mask is 3, both texts are still
            // refreshed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // item is the only accepted variable; any other id returns false.
        if (BindingVariables.item == variableId) {
            this.setRowItem((MessageSection) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
