/*
 * Abstract binding base holding one bindable float, mAlphaValue, for a layout; concrete subclasses
 * implement setAlphaValue to change it.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AlphaBinding extends ViewDataBinding {
    @Bindable
    protected float mAlphaValue;

    protected AlphaBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAlphaValue(float alphaValue);

}
