package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BaseBffData extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /**
     * Only drawerLayout is kept. contentFrame and toolbar are accepted but not stored, so
     * subclasses cannot read them from this class.
     */
    protected BaseBffData(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.FrameLayout contentFrame, android.view.View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
    }
}
