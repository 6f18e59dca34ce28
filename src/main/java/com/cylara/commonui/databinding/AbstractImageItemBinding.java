/*
 * Base type for a data-bound image item layout. It holds a video item and selected and active
 * flags as bindable variables, and leaves the setters that assign them to a concrete subclass.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;

public abstract class AbstractImageItemBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean active;
    @Bindable
    protected VideoItem item;

    @Bindable
    protected boolean selected;

    protected AbstractImageItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView image) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable VideoItem item);
    public abstract void setSelected(boolean selected);

    public abstract void setActive(boolean value);
}
