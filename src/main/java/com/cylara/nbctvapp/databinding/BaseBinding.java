/*
 * Abstract binding base with bindable fields for an error view model, a position, and focused and
 * highlighted flags. Subclasses must supply the setters for the view model and the position; the
 * two flags get no setter here.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.error.ErrorViewModel;

public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Bindable
    protected ErrorViewModel viewModel;

    @Bindable
    protected int position;

    public abstract void setViewModel(@Nullable ErrorViewModel viewModel);

    public abstract void setPosition(int position);

    @Bindable
    protected boolean focused;

    @Bindable
    protected boolean highlighted;
}
