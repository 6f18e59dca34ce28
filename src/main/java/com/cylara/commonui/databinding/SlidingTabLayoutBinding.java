/*
 * Abstract binding base for the sliding tab layout, with no bindable variables or view fields of
 * its own.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SlidingTabLayoutBinding extends ViewDataBinding {
    protected SlidingTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
