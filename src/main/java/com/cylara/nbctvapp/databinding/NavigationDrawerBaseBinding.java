/*
 * Abstract data binding base for a navigation drawer layout. It accepts the drawer's logo, menu
 * container, build-name text, list and provider logo views, but passes only the root and
 * observed-field count to ViewDataBinding.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

public abstract class NavigationDrawerBaseBinding extends ViewDataBinding {

    protected NavigationDrawerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView drawerLogo
            , BrowseFrameLayout menuContainer
            , TextView navigationBarBuildName
            , ListView navigationView
            , ImageView providerLogo
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
