/*
 * Abstract base binding that holds a bindable Video field and passes its binding component, root
 * and observable slot count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoBinding3 extends ViewDataBinding {

    @Bindable
    protected Video video;

    protected VideoBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount

        );
    }
}
