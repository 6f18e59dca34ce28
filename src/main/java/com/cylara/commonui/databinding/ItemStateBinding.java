package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that show an item's state through a bindable fraction and an active flag.
 */
public abstract class ItemStateBinding extends ViewDataBinding {
    @Bindable
    protected float fraction;
    @Bindable
    protected boolean active;

    protected ItemStateBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setFraction(final float fraction);

    public abstract void setActive(final boolean active);
}
