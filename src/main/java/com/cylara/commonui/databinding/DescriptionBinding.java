package com.cylara.commonui.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class DescriptionBinding extends ViewDataBinding {

    protected DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemData(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile value);

    public abstract void setImageModel(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel value);
}
