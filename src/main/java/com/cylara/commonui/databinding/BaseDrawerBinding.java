/*
 * Base binding for a drawer screen. It holds the DrawerLayout and two included-layout bindings,
 * one for the content and one for the toolbar, and registers both as contained children of this
 * binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class BaseDrawerBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout mDrawerLayout;
    @NonNull
    public final AuthButtonLoadingBinding mContentBinding;
    @NonNull
    public final HeaderToolbarBinding mToolbarBinding;

    protected BaseDrawerBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, AuthButtonLoadingBinding contentBinding, HeaderToolbarBinding toolbarBinding, WebView darkView, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mDrawerLayout = drawerLayout;
        this.mContentBinding = contentBinding;
        // setContainedBinding links the child to this parent so that the child's rebind requests
        // are routed through the parent binding.
        this.setContainedBinding(this.mContentBinding);
        this.mToolbarBinding = toolbarBinding;
        this.setContainedBinding(this.mToolbarBinding);
    }
}
