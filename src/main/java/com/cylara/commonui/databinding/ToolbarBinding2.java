/*
 * Abstract binding base extending OutOfPackageToolbarBinding that keeps its layout's image view
 * and toolbar as public final fields.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends OutOfPackageToolbarBinding {
    // Field Variables
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
            , android.widget.TextView toolbarTitle
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The root view and local field count go up to the parent constructor before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.toolbar = toolbar;
    }
}
