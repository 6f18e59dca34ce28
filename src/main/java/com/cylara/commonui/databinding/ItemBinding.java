/*
 * Abstract data-binding base holding one bindable VideoTile field for a subclass to bind. Its
 * constructor only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoTile;

public abstract class ItemBinding extends ViewDataBinding {

    @Bindable
    protected VideoTile item;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable VideoTile item);

    public abstract void setVideoTile(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile value);
}
