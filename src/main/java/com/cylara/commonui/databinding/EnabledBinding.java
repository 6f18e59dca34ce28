package com.cylara.commonui.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class EnabledBinding extends ViewDataBinding {

    protected EnabledBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Both flags are primitive booleans, so neither setter has a null state.
     */
    public abstract void setShowLock(boolean value);

    public abstract void setEnabled(boolean value);
}
