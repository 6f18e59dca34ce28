/*
 * Abstract base for an error layout binding. It holds the button the subclass passes to the
 * constructor and two bindable inputs, an enabled state and a DataError, which concrete subclasses
 * set through the abstract setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.logic.model.DataError;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class ErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    /**
     * Defaults to false until setEnabledState is called.
     */
    @Bindable
    protected boolean mEnabledState;
    /**
     * Null until setError runs, and the setter accepts null.
     */
    @Bindable
    protected com.cylara.logic.model.DataError mError;

    protected ErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setError(@Nullable com.cylara.logic.model.DataError value);

    public abstract void setEnabledState(boolean value);
}
