/*
 * Tab strip that styles each tab added through the two-argument `addTab`. Text views inside the
 * new tab view get a transparent background, a single line and a regular-weight font asset applied
 * with Calligraphy.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class StyledTabLayout extends TabLayout {

    public StyledTabLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public StyledTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public StyledTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        // Child 0 is the strip, and the new tab's view sits at its position there, which is only
        // true after `super.addTab`.
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        int childCount = tabView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = tabView.getChildAt(i);
            if (view instanceof TextView) {
                view.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                TextView textView = (TextView) view;
                // A single line keeps long titles from wrapping within the tab.
                textView.setMaxLines(1);
                CalligraphyUtils.applyFontToTextView(view.getContext(), textView, "fonts/SourceSansPro-Regular.ttf");
            }
        }
    }
}
