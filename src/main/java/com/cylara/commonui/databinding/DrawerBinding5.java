/*
 * Base data-binding class for a layout rooted in a DrawerLayout. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then exposes the drawer
 * as a public field; the FrameLayout argument is not stored.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding5 extends ViewDataBinding {

    // region // --------------- UI components ---------------
    @NonNull
    public final DrawerLayout drawerLayout;
    // endregion

    // region // --------------- Constructor / Initialization ---------------
    protected DrawerBinding5(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
    }
    // endregion
}
