/*
 * Binds a category list row: a title text, plus a bold flag that switches the title's font style
 * and color and drives an underline animation on the divider. setTitle sets bit 0x1, setBold sets
 * 0x4 and invalidateAll sets 0x8. executeBindings copies and clears the flags under the lock,
 * updates the text under mask 0x9 and the styling under mask 0xc, so changing one input leaves the
 * other's views alone.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.commonui.ColorResources;

public class ShowsCategoriesListItemBinding extends BaseTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * A null map means mapBindings finds every view slot from the layout alone.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShowsCategoriesListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ShowsCategoriesListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title text view and slot 2 the divider; slot 0 is the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh; both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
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
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.titleSource == variableId) {
            setTitleSource((com.cylara.commonui.adapters.ItemEventRelay<java.lang.String>) variable);
        }
        else if (BR.bold == variableId) {
            // The Boolean may be null; executeBindings unboxes it as false.
            setBold((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setTitleSource(@Nullable com.cylara.commonui.adapters.ItemEventRelay<java.lang.String> TitleSource) {

    }
    public void setBold(@Nullable java.lang.Boolean Bold) {
        // The bold value is kept in the mIsEnabled field, which executeBindings reads.
        this.mIsEnabled = Bold;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bold);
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
        java.lang.String fontStyle = null;
        java.lang.String title = this.mTitle;
        java.lang.Boolean isEnabled = this.mIsEnabled;
        boolean androidxdatabindingViewDataBindingSafeUnboxisEnabled1 = false;
        int titleTextColor = 0;

        // 0xc covers the bold bit and the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isEnabled)
                androidxdatabindingViewDataBindingSafeUnboxisEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
            // The extra bits record which branch was taken (true sets 0x20 and 0x80, false sets
            // 0x10 and 0x40); they change only the local copy, not mDirtyFlags.
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxdatabindingViewDataBindingSafeUnboxisEnabled1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isEnabled) ? "bold" : "normal"
                fontStyle = ((androidxdatabindingViewDataBindingSafeUnboxisEnabled1) ? ("bold") : ("normal"));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEnabled) ? white : white50
                titleTextColor = getColorFromResource(this.titleText, ((androidxdatabindingViewDataBindingSafeUnboxisEnabled1) ? (ColorResources.white) : (ColorResources.white50)));
        }
        // After setTitle the flags are 0x1, so 0x1 & 0x9 sets the text while 0x1 & 0xc = 0 skips
        // the styling.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleText.setTextColor(titleTextColor);
            com.cylara.commonui.util.binding.ViewBindingAdapters.setFontStyle(this.titleText, fontStyle);
            // The underline animation follows the same unboxed flag as the font and color.
            com.cylara.commonui.components.ui.allshows.binding.ShowsBinding.setAnimateUnderline(this.divider, androidxdatabindingViewDataBindingSafeUnboxisEnabled1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
