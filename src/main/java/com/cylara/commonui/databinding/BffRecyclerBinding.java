package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.GridSection;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class BffRecyclerBinding extends ViewDataBinding {

    protected BffRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The view model and the grid section are set independently, and both accept null.
     */
    public abstract void setBffViewModel(@Nullable BffViewModel value);

    public abstract void setBffItem(@Nullable GridSection value);
}
