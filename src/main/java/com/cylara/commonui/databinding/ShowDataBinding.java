/*
 * Abstract binding base with two protected bindable ErrorState fields, errorState and show, and
 * abstract setters for header data, show data and error state that subclasses implement; it maps
 * no views itself, so a subclass constructor only passes the binding component, root and field
 * count through.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShowDataBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.ErrorState errorState;
    @Bindable
    protected com.cylara.logic.model.ErrorState show;

    protected ShowDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeaderData(@Nullable com.cylara.commonui.player.VideoContainerViewModel headerData);
    public abstract void setShowData(@Nullable com.cylara.logic.model.ErrorState showData);

    public abstract void setErrorState(@androidx.annotation.Nullable com.cylara.logic.model.ErrorState value);
}
