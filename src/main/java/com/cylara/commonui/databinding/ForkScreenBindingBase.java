/*
 * Abstract base for the fork screen binding. It keeps the action button and the root LinearLayout
 * that the subclass constructor passes in, and declares three bindable inputs: a Video and two
 * view-model fields. No setters are declared here.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.authfork.viewmodel.VodAuthViewModel;
import com.cylara.logic.model.Video;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class ForkScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Bindable
    protected com.cylara.logic.model.Video video;
    /**
     * Has the same type as viewModel but is a separate field, so assigning one leaves the other
     * unchanged.
     */
    @Bindable
    protected VodAuthViewModel forkViewModel;
    @Bindable
    protected com.cylara.commonui.authfork.viewmodel.VodAuthViewModel viewModel;

    /**
     * Subclasses pass the button first and the layout second, and each value goes straight into
     * its public final field.
     */
    protected ForkScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button actionButton, android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }
}
