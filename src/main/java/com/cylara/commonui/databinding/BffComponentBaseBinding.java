/*
 * Base for bindings whose layout is a single recycler view driven by a grid section and its view
 * model. It stores the recycler view, declares the two bindable variables and leaves both setters
 * to subclasses.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.data.model.api.bff.GridSection;

public abstract class BffComponentBaseBinding extends ViewDataBinding {
    @NonNull
    public final NBCRecyclerView recyclerView;
    /**
     * Both variables stay null until a subclass setter assigns them.
     */
    @Bindable
    protected BffViewModel mBffViewModel;
    @Bindable
    protected GridSection mBffItem;

    protected BffComponentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NBCRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setBffViewModel(@Nullable BffViewModel BffViewModel);
    public abstract void setBffItem(@Nullable GridSection BffItem);
}
