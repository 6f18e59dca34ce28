/*
 * Binds one string to a text view inside a frame. setMessage, or setVariable with the message id,
 * stores the text in the title field inherited from AbstractTitleBinding, marks it dirty and
 * requests a rebind. executeBindings then copies the text into messageView. A long of dirty bits,
 * guarded by synchronizing on the binding, records what changed between passes.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;

public class MessageBinding extends AbstractTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView messageView;

    /**
     * Bit 0x1 means the message changed and bit 0x2 means the whole binding was invalidated. The
     * constructor's call to invalidateAll replaces this starting value with 0x2.
     */
    private long dirtyFlags = -1L;

    public MessageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings collects the 2 views into an array, and the private constructor reads that
        // array by index.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        messageView = (TextView) bindings[1];
        messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing the flags under the lock means a setMessage that arrives
            // during this pass sets a fresh bit and triggers another pass, so the update is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;

        // For example, after setMessage("Hi") the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // text is applied; after invalidateAll they are 0x2 and the text is applied too.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(messageView, title);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.message == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMessage(@Nullable String message) {
        this.title = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.message);
        super.requestRebind();
    }
}
