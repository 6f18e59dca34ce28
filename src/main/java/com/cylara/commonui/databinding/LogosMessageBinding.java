/*
 * Binds a message layout with a logo; the logo URL and a logos-visible flag are the only inputs
 * that reach a view, and both reach it through one image adapter call. Each setter stores its
 * value, sets a dirty bit, notifies listeners and requests a rebind. executeBindings later takes
 * the bits under the lock and calls the adapter when either input bit or the invalidate bit is
 * set. The scroll view variable is accepted but has no effect on the views.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.binding.ImageBindingAdapter;

public class LogosMessageBinding extends BaseLogosMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 7 must match the casts in the private constructor; slots 0 and 1, the root
        // layout and the logo image, come from binding tags.
        sViewsWithIds.put(CommonUiViewIds.title, 2);
        sViewsWithIds.put(CommonUiViewIds.subtitle, 3);
        sViewsWithIds.put(CommonUiViewIds.message, 4);
        sViewsWithIds.put(CommonUiViewIds.logos_divider, 5);
        sViewsWithIds.put(CommonUiViewIds.logos_container, 6);
        sViewsWithIds.put(CommonUiViewIds.nbc, 7);
    }

    private long mDirtyFlags = -1L;
    public LogosMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LogosMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView)bindings[1]
            , (ConstraintLayout)bindings[0]
            , (ConstraintLayout)bindings[6]
            , (View)bindings[5]
            , (TextView)bindings[4]
            , (ImageView)bindings[7]
            , (TextView)bindings[3]
            , (TextView)bindings[2]
        );
        this.logoImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind; it lies inside mask 0xd, so the logo adapter runs
                // on the first pass.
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
        // An id not matched here returns false, which tells the caller this binding has no such
        // variable.
        if (BindingVariables.logoUrl == variableId) {
            setLogoUrl((java.lang.String) variable);
        }
        else if (BindingVariables.scrollView == variableId) {
            setScrollView((ScrollView) variable);
        }
        else if (BindingVariables.logosVisible == variableId) {
            setLogosVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoUrl(@Nullable java.lang.String logoUrl) {
        this.logoUrl = logoUrl;
        synchronized(this) {
            // Bit 0x1 stands for the URL; together with 0x4 for visibility and 0x8 for invalidate
            // it makes up mask 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.logoUrl);
        super.requestRebind();
    }
    @Override
    public void setLogosVisible(@Nullable java.lang.Boolean logosVisible) {
        this.logosVisible = logosVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.logosVisible);
        super.requestRebind();
    }
        /**
         * Accepts the view and drops it, with no field and no dirty bit, so setVariable with the
         * scrollView id returns true without changing anything.
         */
        public void setScrollView(@Nullable ScrollView scrollView) {
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, every change report returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are copied to locals so the adapter gets one consistent pair for this pass.
        java.lang.String logoUrl = this.logoUrl;
        java.lang.Boolean logosVisible = this.logosVisible;
        boolean logosVisibleBoolean = false;

        // Example: setLogosVisible(null) sets bit 0x4, and 0x4 & 0xd is nonzero. safeUnbox turns
        // null into false, so the adapter gets the current URL with false.
        if ((dirtyFlags & 0xdL) != 0) {
                // read logosVisible
                logosVisibleBoolean = ViewDataBinding.safeUnbox(logosVisible);
        }
        // Both values are passed together, so a change to either one re-applies the whole logo
        // state.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingAdapter.setIdentityWhiteLogo(this.logoImage, logoUrl, logosVisibleBoolean);
        }
    }
}
