package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class VideoBinding5 extends ViewDataBinding {

    protected VideoBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * No field is declared here, so subclasses both store and bind the video. Null is allowed.
     */
    public abstract void setVideo(@Nullable com.cylara.logic.model.Video value);
}
