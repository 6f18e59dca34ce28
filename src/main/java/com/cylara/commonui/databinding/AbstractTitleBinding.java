/*
 * Base type for a data-bound layout whose only bindable variable is a title string; it adds no
 * views or setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    @Bindable
    protected String title;

    protected AbstractTitleBinding(Object bindingComponent,
            View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
