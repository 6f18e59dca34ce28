/*
 * Abstract binding base that exposes the drawer view as a public field. The constructor hands the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerLayoutBinding5 extends ViewDataBinding {

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawer;

    protected DrawerLayoutBinding5(Object _bindingComponent, View _root, int _localFieldCount
            , DrawerLayout drawer, FrameLayout navHostFragment, View drawerMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawer = drawer;
    }
}
