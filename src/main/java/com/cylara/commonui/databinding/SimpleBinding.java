/*
 * Abstract ViewDataBinding subclass holding nothing; its constructor passes every argument
 * straight to the superclass.
 */
package com.cylara.commonui.databinding;

import android.view.View;

public abstract class SimpleBinding extends androidx.databinding.ViewDataBinding {
    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
