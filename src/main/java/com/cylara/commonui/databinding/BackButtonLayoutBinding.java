/*
 * Abstract binding base for the back-button layout; its constructor hands only the binding
 * component, root view and observable field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BackButtonLayoutBinding extends ViewDataBinding {
    protected BackButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButtonImageView, View lineView, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
