/*
 * Abstract data-binding holder for a layout with a button between two frame layouts, exposing the
 * three views and a bindable VideoContainerViewModel for a concrete subclass to bind.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.player.VideoContainerViewModel;

public abstract class ButtonFrameBinding extends ViewDataBinding  {

    @NonNull
    public final Button button;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;

    /**
     * Null until a subclass or caller sets it; the subclass's binding code reads it on each
     * rebind.
     */
    @Bindable
    protected VideoContainerViewModel listItem;

    protected ButtonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , final Button button, final FrameLayout leftFrame, final FrameLayout rightFrame
        , final FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.button = button;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
