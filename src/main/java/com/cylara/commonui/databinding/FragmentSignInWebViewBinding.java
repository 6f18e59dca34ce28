/*
 * Binds a sign-in web-view screen that has no variables or observed fields: its only bound value
 * is a constant loading state pushed into the included loading button. The constructor maps five
 * slots, passes the sign-in text and the WebView to the base class and calls invalidateAll.
 * executeBindings then sets the button to loading on each full rebind and flushes the include.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSignInWebViewBinding extends WebContentBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the loading container, holds the included loading-button layout at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"auth_button_loading_content"},
            new int[] {2},
            new int[] {com.cylara.commonui.LayoutIds.auth_button_loading_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.sign_in_text, 3);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.webView, 4);
    }
    /**
     * Only bit 0x1, the full-rebind request, is ever set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout loadingContainer;
    // values
    @Nullable
    private final com.cylara.commonui.databinding.AuthButtonLoadingBinding loadingButton;

    public FragmentSignInWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSignInWebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Declares zero observed local fields; onFieldChange accordingly always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[1];
        this.loadingContainer.setTag(null);
        this.loadingButton = (com.cylara.commonui.databinding.AuthButtonLoadingBinding) bindings[2];
        setContainedBinding(this.loadingButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated along with the parent, so its own bindings also run on the
        // next flush.
        loadingButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingButton.setLifecycleOwner(lifecycleOwner);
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
        // Only invalidateAll sets this bit, so setLoading(true) repeats on every full rebind,
        // including the first one from the constructor.
        if ((dirtyFlags & 0x1L) != 0) {
            this.loadingButton.setLoading(true);
        }
        // batch finished
        executeBindingsOn(loadingButton);
    }

}
