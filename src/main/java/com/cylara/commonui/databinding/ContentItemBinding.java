/*
 * Abstract base for a layout bound to one VideoContainerViewModel item; it holds the bindable item
 * field and passes construction straight to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.player.VideoContainerViewModel;

public abstract class ContentItemBinding extends ViewDataBinding {

    @Bindable
    protected VideoContainerViewModel mItem;

    protected ContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
