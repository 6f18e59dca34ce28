/*
 * Declares the abstract data-binding base for a layout bound to one boolean, kept in the @Bindable
 * enabled field.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanItemBinding extends ViewDataBinding {
    @Bindable
    protected boolean enabled;
    
    protected BooleanItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
