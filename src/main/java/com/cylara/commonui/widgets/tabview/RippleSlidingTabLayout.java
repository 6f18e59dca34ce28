package com.cylara.commonui.widgets.tabview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Sliding tab strip whose tabs show a ripple when pressed (the tab background of the theme).
 */
public class RippleSlidingTabLayout extends SlidingTabLayout {

    /**
     * Adds nothing to SlidingTabLayout; the ripple comes from the theme's tab background.
     */
    public RippleSlidingTabLayout(Context context) {
        super(context);
    }

    public RippleSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
