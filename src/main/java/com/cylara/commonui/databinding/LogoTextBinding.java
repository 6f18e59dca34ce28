/*
 * Abstract binding base for an icon-and-text row. It keeps the icon and badge image views and
 * bindable title and subtitle strings, and leaves the setters for title, subtitle and a
 * highlighted flag to concrete subclasses.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LogoTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;

    protected LogoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView badgeView
        , android.widget.LinearLayout itemContent
        , ImageView infoView
        , View container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeView = badgeView;
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    /**
     * Boxed Boolean, so an implementation may receive null as well as true or false.
     */
    public abstract void setHighlighted(@Nullable Boolean highlighted);

}
