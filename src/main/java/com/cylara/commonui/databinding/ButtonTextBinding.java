/*
 * Abstract binding base that holds bindable title, subtitle, two button labels and their two click
 * listeners for concrete layout bindings to read.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    @Bindable
    protected String titleText;

    @Bindable
    protected String subtitleText;

    @Bindable
    protected String primaryButtonText;

    @Bindable
    protected String secondaryButtonText;

    @Bindable
    protected View.OnClickListener primaryClickListener;

    @Bindable
    protected View.OnClickListener secondaryClickListener;

    protected ButtonTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
