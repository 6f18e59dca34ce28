/*
 * Declares six bindable state fields (progress, its visibility, percent and show flag, a fraction
 * and an active flag) for item layouts built on IncludedBinding. Every setter is abstract, so a
 * concrete subclass decides how each value is stored and reaches the views.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStateBinding extends IncludedBinding {
    @androidx.databinding.Bindable
    protected float progress;
    @androidx.databinding.Bindable
    protected boolean progressVisible;
    @androidx.databinding.Bindable
    protected float progressPercent;
    @androidx.databinding.Bindable
    protected boolean progressShouldShow;
    @Bindable
    protected float fraction;
    @Bindable
    protected boolean active;

    /**
     * The three arguments go straight to IncludedBinding; this class adds no setup of its own.
     */
    protected ItemStateBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setFraction(final float fraction);

    public abstract void setActive(final boolean active);

    public abstract void setProgress(float value);

    public abstract void setProgressVisible(boolean value);

    public abstract void setProgressPercent(float value);

    public abstract void setProgressShouldShow(boolean value);
}
