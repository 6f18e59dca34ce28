/*
 * Abstract data-binding base for a card layout that exposes its container, title, image and
 * subtitle views and declares two bindable GuideStreamItem fields, brandData and item.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.GuideStreamItem brandData;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView image0;
    @NonNull
    public final android.widget.TextView subtitle;
    // variables
    @Bindable
    protected com.cylara.data.model.api.bff.GuideStreamItem item;

    /**
     * The constructor stores the container, title, image and subtitle views and passes the binding
     * component, root and local field count on to ViewDataBinding.
     */
    protected ItemCardBinding(Object _bindingComponent, 
                   View _root, int _localFieldCount,
                   androidx.constraintlayout.widget.ConstraintLayout container, androidx.constraintlayout.widget.ConstraintLayout layout2,
                   android.widget.TextView title, android.widget.ImageView image0,
                   android.widget.TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.image0 = image0;
        this.subtitle = subtitle;
    }
}
