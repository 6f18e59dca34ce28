package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class SuccessLayoutBinding extends ViewDataBinding {

    /**
     * Declares no view fields. Users reach the layout through ViewDataBinding's root.
     */
    protected SuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView p0) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
