/*
 * Abstract binding base that exposes one FrameLayout, passed in by a subclass constructor, next to
 * the standard state that ViewDataBinding sets up.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameSettingBindingBase extends ViewDataBinding
{
    @NonNull
    public final FrameLayout frame;

    protected FrameSettingBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frame)
    {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
