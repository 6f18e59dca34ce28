/*
 * Applies three plain values to a guide header slot: the time goes into the TextView, the width
 * into the root's layout width through VisibilityBindingAdapters, and the on-now flag into the
 * TextView's selected state. Each setter stores its value and sets one bit (0x1 time, 0x2 width,
 * 0x4 on-now), and invalidateAll sets 0x8. executeBindings applies each value whose own bit or the
 * 0x8 bit is set. Nothing is observed, so values change only through the setters or setVariable.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;

/**
 * Binds one time slot of the live guide header (live_guide_column_header_item): its time text,
 * its width and whether it is the slot on now.
 */
public class LiveGuideColumnHeaderItemBinding extends ViewDataBinding {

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
    @NonNull
    private final TextView timeText;
    @Bindable
    protected String mTime;
    @Bindable
    protected int mWidth;
    @Bindable
    protected boolean mIsOnNow;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LiveGuideColumnHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped slots: the root FrameLayout at 0 and the time TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LiveGuideColumnHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        setRootTag(root);
        // The first pass applies whatever the setters have stored by then, otherwise null time,
        // width 0 and not on now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (109 == variableId) {
            setTime((String) variable);
        }
        else if (160 == variableId) {
            // setWidth takes an int, so the cast Integer is unboxed; a null variable throws
            // NullPointerException.
            setWidth((Integer) variable);
        }
        else if (355 == variableId) {
            // setIsOnNow also takes a primitive, so a null Boolean fails in the same way.
            setIsOnNow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public void setWidth(int Width) {
        this.mWidth = Width;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    public void setIsOnNow(boolean IsOnNow) {
        this.mIsOnNow = IsOnNow;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(355);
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
            // Taking and clearing the flags in one locked step lets a setter running during the
            // pass mark its bit for the next pass.
            mDirtyFlags = 0;
        }
        String time = this.mTime;
        int width = this.mWidth;
        boolean isOnNow = this.mIsOnNow;
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        // Example: setWidth(240) leaves flags at 0x2; 0x9 & 0x2 and 0xc & 0x2 are 0 while 0xa &
        // 0x2 is 2, so only the width is applied.
        if ((dirtyFlags & 0xaL) != 0) {
            VisibilityBindingAdapters.setLayoutWidth(this.mboundView0, width);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // View.setSelected sets the view's selected state, which state-list colors or
            // drawables can react to; it does not move focus.
            this.timeText.setSelected(isOnNow);
        }
    }
}
