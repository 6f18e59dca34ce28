/*
 * Abstract data binding base with no view fields, only a bindable video whose nullable setter
 * subclasses implement.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoBinding extends ViewDataBinding {

    @Bindable
    protected Video video;

    protected VideoBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVideo(@Nullable Video video);
}
