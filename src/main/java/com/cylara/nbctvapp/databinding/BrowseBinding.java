/*
 * Binding for a browse screen that exposes its browse frame, background, footer and a nested
 * header binding, plus a bindable auth view model.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.auth.AuthViewModel2;

public abstract class BrowseBinding extends ViewDataBinding {

    @NonNull
    public final BrowseFrameLayout browseLayout;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final PlanDetailsBinding headerBinding;
    @NonNull
    public final View footerView;

    protected BrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            BrowseFrameLayout browseLayout, View backgroundView, PlanDetailsBinding headerBinding, View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browseLayout = browseLayout;
        this.backgroundView = backgroundView;
        this.headerBinding = headerBinding;
        // Registers the header binding as nested in this one so the two update together. The call
        // reads the field, so the assignment must come first.
        setContainedBinding(this.headerBinding);
        this.footerView = footerView;
    }

    /**
     * No setter is declared here, so subclasses must provide it.
     */
    @Bindable
    protected AuthViewModel2 viewModel;
}
