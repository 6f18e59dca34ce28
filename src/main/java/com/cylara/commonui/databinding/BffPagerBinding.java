/*
 * Abstract data-binding base for a layout that holds a pager, a relative-layout container and an
 * empty-state view. The constructor hands the root to ViewDataBinding and stores the three views.
 * The four bindable variables (view model, section, fragment manager and page listener) are
 * protected fields for a concrete subclass to fill and bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.SelectableComponentList;

public abstract class BffPagerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View emptyView;
    // variables
    @Bindable
    protected BffViewModel viewModel;
    @Bindable
    protected SelectableComponentList section;
    @Bindable
    protected FragmentManager fragmentManager;
    @Bindable
    protected ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected BffPagerBinding(Object bindingComponent,
                       View root,
                       int localFieldCount,
                       ViewPager pager,
                RelativeLayout container,
                View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.container = container;
        this.emptyView = emptyView;
    }
}
