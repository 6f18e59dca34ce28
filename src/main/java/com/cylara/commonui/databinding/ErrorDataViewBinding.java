package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.error.ErrorViewModel;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class ErrorDataViewBinding extends ViewDataBinding {

    protected ErrorDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parameter is nullable, so subclasses must handle a missing view model.
     */
    public abstract void setViewModel(@Nullable ErrorViewModel value);
}
