/*
 * Abstract binding base that exposes an icon view and a label view plus a bindable title, which
 * subclasses store and apply through setTitle.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @Bindable
    protected String title;
    @NonNull
    public final android.widget.TextView label;

    //region Constructor

    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.LinearLayout additionalContent
        , android.widget.TextView description
        , android.widget.RelativeLayout root
        , android.widget.ImageView toggle
        , android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    //endregion


    //region Binding Methods
    public abstract void setTitle(@Nullable String Title);
    //endregion
}
