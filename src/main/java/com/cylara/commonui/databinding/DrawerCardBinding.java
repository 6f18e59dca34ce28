/*
 * Abstract binding base exposing a drawer layout, an included header toolbar binding and a card
 * view that may be null; subclasses supply the views and all variable handling.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final HeaderToolbarBinding toolbarBinding;
    @Nullable
    public final androidx.cardview.widget.CardView cardView;

    protected DrawerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout, HeaderToolbarBinding toolbarBinding, androidx.cardview.widget.CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.toolbarBinding = toolbarBinding;
        // Marks the toolbar binding as contained so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.cardView = cardView;
    }
}
