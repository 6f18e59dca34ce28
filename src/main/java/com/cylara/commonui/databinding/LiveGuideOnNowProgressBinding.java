/*
 * Binds a progress row of two divider views to one alpha value. The left divider takes the value,
 * the right divider takes one minus the value, and the container's content description is the
 * value as text. Setting the value ORs in dirty bit 0x1 and requests a rebind, and the
 * constructor's invalidateAll sets the full-rebind bit 0x2.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.AlphaAdapter;

public class LiveGuideOnNowProgressBinding extends AlphaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View leftDivider;
    @NonNull
    private final View rightDivider;

    private long mDirtyFlags = -1L;

    public LiveGuideOnNowProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, holding the container and both dividers, all come from binding tags because
        // no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LiveGuideOnNowProgressBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.leftDivider = (View) bindings[1];
        this.leftDivider.setTag(null);
        this.rightDivider = (View) bindings[2];
        this.rightDivider.setTag(null);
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
        if (BR.alpha == variableId) {
            // A null value fails when the Float is unboxed into setAlphaValue's float parameter.
            setAlphaValue((Float) variable);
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
    public void setAlphaValue(float mAlphaValue) {
        // Stored in the inherited mAlphaValue field, which executeBindings reads.
        this.mAlphaValue = mAlphaValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float mAlphaValue = this.mAlphaValue;
        String stringOfAlphaValue = null;
        float alphaValueInv = 0.0F;

        // Example: a value of 0.25 gives the left divider 0.25, the right divider 0.75 and the
        // description "0.25". This code does not clamp, so a value outside 0 to 1 makes the right
        // alpha fall below 0 or rise above 1.
        if ((dirtyFlags & 0x3L) != 0) {
            stringOfAlphaValue = String.valueOf(mAlphaValue);
            alphaValueInv = 1 - mAlphaValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.container.setContentDescription(stringOfAlphaValue);
            }
            AlphaAdapter.setAlpha(this.leftDivider, mAlphaValue);
            AlphaAdapter.setAlpha(this.rightDivider, alphaValueInv);
        }
    }
}
