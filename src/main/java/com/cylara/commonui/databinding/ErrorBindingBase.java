/*
 * Abstract base for an error binding that holds a button and two bindable fields, the DataError
 * and an enabled flag, which subclasses set through setError and setEnabledState.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DataError;

public abstract class ErrorBindingBase extends ViewDataBinding {
    @NonNull
    public final Button button;
    @Bindable
    protected DataError error;
    @Bindable
    protected boolean enabled;

    /**
     * The local field count is passed straight to ViewDataBinding, which sizes its observer slots
     * by it.
     */
    protected ErrorBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setError(@Nullable DataError error);
    public abstract void setEnabledState(boolean state);
}
