/*
 * Abstract data-binding base for a drawer screen, exposing the DrawerLayout and an included
 * header-toolbar binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerLayoutBinding4 extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final HeaderToolbarBinding includedLoading;

    protected DrawerLayoutBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                   DrawerLayout drawerLayout, View unused0, FrameLayout unused1,
                                   HeaderToolbarBinding includedLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.includedLoading = includedLoading;
        // Registers this binding as the container of the included header binding, so rebind
        // requests from the child are routed through this binding.
        setContainedBinding(this.includedLoading);
    }
}
