/*
 * Abstract data-binding base whose one bindable variable is a String kept in the protected text
 * field, with the root view held by ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseStringBinding extends ViewDataBinding {

    @Bindable
    protected String text;

    protected BaseStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
