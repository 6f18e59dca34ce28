/*
 * Declares the abstract binding base for a video tile layout, holding a bindable Video field and
 * passing the root and local field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoTileBinding extends ViewDataBinding {
    @Bindable
    protected Video video;


    protected VideoTileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView posterView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
