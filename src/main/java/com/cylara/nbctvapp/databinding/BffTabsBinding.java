/*
 * Declares the views and bindable inputs shared by a tabbed section layout's bindings: a tab
 * strip, a horizontal list, a title and a subtitle, plus a section, a preview coordinator and a
 * view model that a subclass binds into them.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.CustomTabLayout;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public abstract class BffTabsBinding extends ViewDataBinding {
    @Bindable
    protected LinksSelectableGroupSection mComponent;
    @Bindable
    protected PreviewCoordinator mTabData;
    @NonNull
    public final HorizontalRecyclerView recyclerView;
    @Bindable
    protected BffViewModel mViewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CustomTabLayout tabsTab;
    @NonNull
    public final TextView subtitleView;


    /**
     * Passes localFieldCount to ViewDataBinding, which sizes the observed-field slots, then keeps
     * the subclass's views for callers to reach directly.
     */
    protected BffTabsBinding(Object bindingComponent, View root, int localFieldCount, HorizontalRecyclerView horizontalRecyclerView, TextView titleView, CustomTabLayout customTabLayout, ConstraintLayout linearLayout, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = horizontalRecyclerView;
        this.titleView = titleView;
        this.tabsTab = customTabLayout;
        this.subtitleView = subtitleView;
    }
}
