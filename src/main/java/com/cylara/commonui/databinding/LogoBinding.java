/*
 * Abstract binding contract with a bindable logo URL and a nullable loading flag; subclasses
 * implement the two setters that accept them.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBinding extends ViewDataBinding {

    @Bindable
    protected String mLogoUrl;
    @Bindable
    protected Boolean mLoading;
    protected LogoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLogoUrl(@Nullable String logoUrl);
    public abstract void setLoading(@Nullable Boolean loading);
}
