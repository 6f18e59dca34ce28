package com.cylara.commonui.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class ActionRowBinding extends ViewDataBinding {

    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile value);

    public abstract void setState(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel value);
}
