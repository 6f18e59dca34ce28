/*
 * Abstract data binding base for a toggle inside a frame. The constructor receives both views and
 * keeps only the frame as a public field.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    protected ToggleBinding(Object bindingComponent, View root, int localFieldCount
            , ToggleButton toggle
            , FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }

}
