/*
 * Abstract view binding for a layout whose root is a CoordinatorLayout that wraps an included
 * header-toolbar layout. It exposes both, and subclasses pass the concrete views in through the
 * constructor.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final HeaderToolbarBinding contentBinding;

    protected CoordinatorBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CoordinatorLayout coordinatorRoot,
            FrameLayout contentLayout,
            HeaderToolbarBinding contentBinding) {

        super(_bindingComponent, _root, _localFieldCount);

        this.coordinatorRoot = coordinatorRoot;

        this.contentBinding = contentBinding;
        // Registers the included binding as a child of this one, so that its bindings are driven
        // together with this binding's.
        setContainedBinding(this.contentBinding);
    }
}
