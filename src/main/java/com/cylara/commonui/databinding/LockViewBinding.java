package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class LockViewBinding extends ViewDataBinding {

    protected LockViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Both setters take a VideoItem, so the compiler cannot tell item from tile; callers must pick
     * the one they mean.
     */
    public abstract void setItem(@Nullable VideoItem value);

    public abstract void setTile(@Nullable VideoItem value);
}
