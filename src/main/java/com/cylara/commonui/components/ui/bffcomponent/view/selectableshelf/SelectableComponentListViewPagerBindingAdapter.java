/*
 * On non-TV devices, links a ViewPager to a SlidingTabLayout. It colors the strip from app color
 * resources and spreads tabs on non-tablet devices. It then links the pager to the strip, adds the
 * supplied page change listener, and opens the page the hosting activity reports as selected. Both
 * helpers return early when the strip, the pager or the pager's adapter is null. So a pager bound
 * before its adapter is set gets neither styling nor tabs.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cylara.commonui.ColorResources;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.tabview.SlidingTabLayout;
import com.cylara.data.model.api.bff.SelectableComponentList;
import com.cylara.logic.util.DeviceType;

public class SelectableComponentListViewPagerBindingAdapter {

    @BindingAdapter(value = {"bffViewModel", "selectableComponentList", "fragmentManager", "slidingTabLayout", "onPageChangeListener"})
    public static void bindSelectableComponentListPager(ViewPager viewPager, BffViewModel viewModel, SelectableComponentList data, FragmentManager fragmentManager, SlidingTabLayout slidingTabLayout, ViewPager.OnPageChangeListener onPageChangeListener) {
        if (DeviceType.getInstance().isTvDevice()) {
            return;
        }
        styleSlidingTabs(slidingTabLayout, viewPager);
        attachPager(slidingTabLayout, viewPager, onPageChangeListener);
    }

    private static void styleSlidingTabs(SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
        if (slidingTabLayout == null || viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        slidingTabLayout.setColorStateList(viewPager.getContext().getResources().getColorStateList(ColorResources.sliding_tab_strip));
        slidingTabLayout.setStripColor(viewPager.getContext().getResources().getColor(ColorResources.colorPrimaryDark));
        slidingTabLayout.setDividerColors(viewPager.getContext().getResources().getColor(ColorResources.colorPrimaryDark));

        // Spreads the tabs across the full width only on devices that are not tablets.
        if (!DeviceType.getInstance().isTablet() && !DeviceType.getInstance().isTvDevice()) {
            slidingTabLayout.setSpreadTabs(true);
        }
    }

    private static void attachPager(SlidingTabLayout slidingTabLayout, ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        if (viewPager == null || slidingTabLayout == null || viewPager.getAdapter() == null) {
            return;
        }
        slidingTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // The cast requires the pager's context to be a ToolbarBindingActivity; any other context
        // throws ClassCastException here.
        viewPager.setCurrentItem(((ToolbarBindingActivity) viewPager.getContext()).getSelectedTabPosition());
    }
}
