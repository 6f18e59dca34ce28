package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.logic.model.ErrorState;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BaseErrorStateBinding extends ViewDataBinding {
    /**
     * errorState and model share a type but are separate variables. Each is written only through
     * its own setter.
     */
    @Bindable
    protected ErrorState errorState;
    @Bindable
    protected com.cylara.logic.model.ErrorState model;

    protected BaseErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Both setters accept null.
     */
    public abstract void setErrorState(@Nullable ErrorState value);

    public abstract void setModel(@Nullable ErrorState model);
}
