/*
 * Binds a drawer screen that holds a WebView. Its content includes a view_toolbar binding and an
 * auth_button_loading_content binding. On a full invalidation it turns on the loading state in the
 * content binding and sets the toolbar's short description to the labeling brand name from
 * AppConfig. Whole-object notices from the two included bindings set their own dirty bits.
 * Lifecycle owner, invalidation and pending-binding checks are all passed on to both included
 * bindings, so the three act as one unit.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.logic.config.AppConfig;

public class WebViewBinding extends BaseDrawerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private final FitSystemWindowFrameLayout mWebContainer;
    /**
     * Dirty bits: 0x1 means the toolbar reported a whole-object change, 0x2 means the loading
     * content did, and 0x4 is set by invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mWebLayout;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    public WebViewBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots; the constructor and static block below show which view or include sits in
        // each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, WebViewBinding.INCLUDES, WebViewBinding.VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidation sets loading to true, so a later change to loading made elsewhere is
        // not undone by a rebind caused by bit 0x1 or 0x2.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.mContentBinding.setLoading(true);
            this.mToolbarBinding.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
        }
        // Runs the included bindings after the setters above, toolbar first, so the values written
        // in this pass show up at once.
        executeBindingsOn((ViewDataBinding)this.mToolbarBinding);
        executeBindingsOn((ViewDataBinding)this.mContentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding counts, so callers waiting for bindings to
        // settle include both.
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces bits 0x1 and 0x2 with 0x4 alone.
            this.mDirtyFlags = 4L;
        }
        // Each included binding is invalidated too, so a full refresh reaches every nested view.
        this.mToolbarBinding.invalidateAll();
        this.mContentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the toolbar binding and id 1 is the loading content binding; only
        // whole-object notices mark this binding dirty.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onToolbarChanged((HeaderToolbarBinding)object, fieldId);
            }
            case 1: {
                return this.onLoadingChanged((AuthButtonLoadingBinding)object, fieldId);
            }
        }
    }

    private boolean onToolbarChanged(final HeaderToolbarBinding headerToolbarBinding, final int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onLoadingChanged(final AuthButtonLoadingBinding authButtonLoadingBinding, final int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Included bindings get the same lifecycle owner, so any LiveData they observe follows
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.mToolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.mContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    private WebViewBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Two local field ids. Slot 0 is the drawer, 3 the toolbar include, 4 the loading include,
        // 5 the webView_container and 6 the WebView; slots 1 and 2 are the containers kept in
        // fields here.
        super(dataBindingComponent, view, 2, (DrawerLayout)bindings[0], (AuthButtonLoadingBinding)bindings[4], (HeaderToolbarBinding)bindings[3], (WebView)bindings[6], (LinearLayout)bindings[5]);
        // The -1 is replaced by invalidateAll's 0x4 before the first bind.
        this.mDirtyFlags = -1L;
        super.mDrawerLayout.setTag(null);
        (this.mWebContainer = (FitSystemWindowFrameLayout)bindings[1]).setTag(null);
        (this.mWebLayout = (LinearLayout)bindings[2]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(7)).setIncludes(1, new String[] { "auth_button_loading_content" }, new int[] { 4 }, new int[] { LayoutIds.auth_button_loading_content });
        // auth_button_loading_content is placed inside slot 1 and its binding stored in slot 4;
        // view_toolbar is placed inside slot 2 and stored in slot 3.
        INCLUDES.setIncludes(2, new String[] { "view_toolbar" }, new int[] { 3 }, new int[] { LayoutIds.view_toolbar });
        (VIEW_IDS = new SparseIntArray()).put(CommonUiViewIds.webView_container, 5);
        // webView_container and webView have no binding expressions and are found only by their
        // ids, in slots 5 and 6.
        WebViewBinding.VIEW_IDS.put(CommonUiViewIds.webView, 6);
    }
}
