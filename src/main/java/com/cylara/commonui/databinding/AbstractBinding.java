/*
 * Adds nothing to ViewDataBinding: its constructor passes the binding component, root view and
 * local field count straight to the superclass.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

    protected AbstractBinding(@Nullable  Object bindingComponent, @NonNull View root, int localFieldCount ) {
        super(bindingComponent, root, localFieldCount);
    }
}
