package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an included item-state layout, under the name the including bindings use: a bindable
 * fraction and an active flag (ItemStateBinding gives them fields).
 */
public abstract class IncludedBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean shouldShowProgress;
    @androidx.databinding.Bindable
    protected float percentViewed;
    @androidx.databinding.Bindable
    protected boolean showProgress;

    protected IncludedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * setFraction and setActive have no field here, so each subclass decides what they set.
     */
    public abstract void setFraction(float fraction);

    public abstract void setActive(boolean active);

    public abstract void setProgress(float value);

    public abstract void setShowProgress(boolean value);

    public abstract void setPercentViewed(float value);

    public abstract void setShouldShowProgress(boolean value);
}
