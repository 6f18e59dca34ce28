package com.cylara.commonui.widgets.tabview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip of a view pager: one tab per page, the selected one underlined.
 */
public class SlidingTabLayout extends TabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tab title colours, by state (selected or not). */
    public void setColorStateList(ColorStateList colors) {
        setTabTextColors(colors);
    }

    /** Colour of the selected tab's underline. */
    public void setStripColor(int color) {
        setSelectedTabIndicatorColor(color);
    }

    /** The strip draws no dividers between tabs; the colours are not used. */
    public void setDividerColors(int... colors) {
    }

    /** Spread tabs share the width evenly; otherwise they scroll. */
    public void setSpreadTabs(boolean spread) {
        // FIXED with FILL splits the width evenly. SCROLLABLE with CENTER lets each tab keep its
        // own width, and the strip scrolls.
        setTabMode(spread ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(spread ? GRAVITY_FILL : GRAVITY_CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // Tabs are built from the adapter's page titles and follow the pager's page changes.
        setupWithViewPager(viewPager);
    }
}
