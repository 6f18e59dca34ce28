/*
 * Abstract data-binding base for an error view; its constructor forwards only the binding
 * component, root view and local field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LiveErrorViewBinding extends ViewDataBinding {
    protected LiveErrorViewBinding(Object bindingComponent, View root, int localFieldCount, View errorContainer, ImageView errorImage, TextView errorTitle) {
        super(bindingComponent, root, localFieldCount);
    }
}
