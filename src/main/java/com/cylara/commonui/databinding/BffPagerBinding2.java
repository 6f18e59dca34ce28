/*
 * Abstract binding base for a pager layout. It exposes a ViewPager, its RelativeLayout container
 * and the tab strip view. It also holds four bindable inputs: a page-change listener, a
 * FragmentManager, a BffViewModel and a SelectableComponentList section. No setters are declared
 * here, so subclasses supply them.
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

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BffPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RelativeLayout container;
    /**
     * Typed as a plain View, so code needing a specific tab widget type must cast.
     */
    @NonNull
    public final View slidingTabLayout;
    @Bindable
    protected ViewPager.OnPageChangeListener pagerListener;
    @Bindable
    protected FragmentManager fragmentManager;
    @Bindable
    protected BffViewModel viewModel;
    @Bindable
    protected SelectableComponentList section;

    protected BffPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager, RelativeLayout container, View slidingTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.container = container;
        this.slidingTabLayout = slidingTabLayout;
    }
}
