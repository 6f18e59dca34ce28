/*
 * Binds a back-button layout that has no variables and no observed fields, so the binding only
 * resolves views. mapBindings walks the inflated root into a five-slot array. The private
 * constructor passes slots 1 to 4 to the superclass and keeps slot 0 as the root container.
 * invalidateAll then schedules one executeBindings pass, which just clears the dirty flags.
 */
package com.cylara.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BackButtonLayoutBindingImpl extends BackButtonLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // container, so these ids take slots 1 to 4.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.cylara.commonui.CommonUiViewIds.backgroundBackButton, 1);
        viewIds.put(com.cylara.commonui.CommonUiViewIds.leftTextBackButton, 2);
        viewIds.put(com.cylara.commonui.CommonUiViewIds.backButtonImg, 3);
        viewIds.put(com.cylara.commonui.CommonUiViewIds.rightTextBackButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public BackButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 5 is one slot for the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private BackButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit, replacing the all-ones initial value, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            // Returns true for every variable id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
