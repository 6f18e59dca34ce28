/*
 * Binds a toolbar header whose logo image takes its content description from a settable short
 * description. Views are gathered into seven slots and handed to the HeaderToolbarBinding parent.
 * setShortDescription marks bit 0x1 and invalidateAll marks 0x2. executeBindings applies the
 * description when either bit is set.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;

public class ViewToolbarBinding extends HeaderToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray idMap;

    static {
        idMap = new android.util.SparseIntArray();
        // Five views are found by ID into slots 2 to 6. Slots 0 and 1, the toolbar root and the
        // logo image, come from binding tags.
        idMap.put(R.id.toolbar_title, 2);
        idMap.put(R.id.logos_layout, 3);
        idMap.put(R.id.chromeCast, 4);
        idMap.put(R.id.providerLogo, 5);
        idMap.put(R.id.close_toolbar_text, 6);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true until invalidateAll in the
     * constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, idMap));
    }
    private ViewToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.logoImage.setTag(null);
        this.toolbar.setTag(null);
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
        // Only BR.shortDescription is accepted. Other IDs return false and leave the binding
        // unchanged.
        if (BR.shortDescription == variableId) {
            setShortDescription((String) variable);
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
    public void setShortDescription(@Nullable String mShortDescription) {
        this.mShortDescription = mShortDescription;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to drain it, so a
            // change is not lost between passes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shortDescription);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortDescriptionValue = mShortDescription;

        // Mask 0x3 means either a new short description or a full refresh rewrites the
        // description. A null value is passed straight to setContentDescription.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(shortDescriptionValue);
            }
        }
    }

    public void setBrandName(@androidx.annotation.Nullable String BrandName) {
        this.brandName = BrandName;
    }
}
