/*
 * Abstract binding base for a layout holding one ImageView; it forwards only the component, root
 * and field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    protected  ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
