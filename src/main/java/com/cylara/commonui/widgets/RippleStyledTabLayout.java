/*
 * Styled tab strip that also gives each tab added through the two-argument `addTab` a ripple
 * background.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.cylara.commonui.ColorResources;
import com.cylara.commonui.analytics.RippleUtils;

public class RippleStyledTabLayout extends StyledTabLayout {

    public RippleStyledTabLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public RippleStyledTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public RippleStyledTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        // Runs after the parent's text styling, then replaces the tab view's background with a
        // ripple in the `white85` color. This needs Lollipop or later.
        super.addTab(tab, setSelected);
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        tabView.setBackground(RippleUtils.createRippleDrawable(getContext().getResources().getColor(ColorResources.white85)));
    }

}
