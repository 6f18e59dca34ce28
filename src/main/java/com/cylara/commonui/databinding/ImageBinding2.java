/*
 * Abstract binding base that forwards the component, root view and observed-field count to
 * ViewDataBinding.
 */
package com.cylara.commonui.databinding;

public abstract class ImageBinding2 extends androidx.databinding.ViewDataBinding {

    protected ImageBinding2(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
