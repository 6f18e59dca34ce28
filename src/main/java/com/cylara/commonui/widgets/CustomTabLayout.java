/*
 * Tab strip for D-pad or key navigation that shows the selection indicator only while the strip is
 * treated as focused. Each added tab view gets a key listener and a focus listener. `focusSearch`
 * records the direction of each focus move, and `onTabFocusChanged` reads it. When focus arrives
 * from above or below, it is sent back to the remembered tab; when it moves left or right, the
 * newly focused tab is selected. Text colors are recomputed on every focus change, while the
 * typeface and right margins are reapplied on every layout. Callers supply `tabsSize` and
 * `colorIndex` through setters.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.StyleRes;
import com.cylara.commonui.StyleableAttrs;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class CustomTabLayout extends TabLayout {

    /**
     * Tab whose text turns white while focus is moving down; a different tab may be selected at
     * that time.
     */
    private int colorIndex = 0;
    /**
     * True while the strip counts as holding focus; it decides whether the indicator has its full
     * height or 0.
     */
    private boolean hasFocusedChild;
    /**
     * Direction from the latest `focusSearch`, reset to `FOCUS_LEFT` after each focus gain is
     * handled.
     */
    private int focusDirection;
    /**
     * Tab view that receives focus again when focus enters the strip vertically.
     */
    private ViewGroup focusedTabView;
    /**
     * While left at 0, `tabsSize - 1` is -1, so the last-tab check stays false for any
     * non-negative index.
     */
    private int tabsSize = 0;
    private int focusedTabIndex = 0;
    /**
     * Full indicator height read from attributes; it stays 0 when the view is built without
     * attributes.
     */
    private int tabIndicatorHeight;
    private Typeface typeface;

    public CustomTabLayout(Context context) {
        this(context, null);
        loadTypeface();
    }

    @SuppressWarnings("deprecation")
    private void loadTypeface() {
        typeface = TypefaceUtils.load(getContext().getAssets(), "fonts/SourceSansPro-Light.ttf");
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        loadTypeface();
    }

    @SuppressWarnings("unused")
    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Reads the indicator height, then hides the indicator at once, because
            // `hasFocusedChild` starts false.
            TypedArray styleAs = context.obtainStyledAttributes(attrs, StyleableAttrs.TabLayout, defStyleAttr, StyleRes.Widget_Design_TabLayout);
            tabIndicatorHeight = styleAs.getDimensionPixelSize(StyleableAttrs.TabLayout_tabIndicatorHeight, 0);
            updateIndicatorHeight();
        }
        loadTypeface();
    }

    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        // Listeners are attached after `super` has placed the tab view in the strip at
        // `tab.getPosition()`.
        setOnTabFocusChangedListener(tab);
    }

    private boolean isLastTabFocused() {
        return focusedTabIndex == tabsSize - 1;
    }

    private void updateIndicatorHeight() {
        if (hasFocusedChild) {
            setSelectedTabIndicatorHeight(tabIndicatorHeight);
        } else {
            setSelectedTabIndicatorHeight(0);
        }
    }

    private void setOnTabFocusChangedListener(Tab tab) {
        // Child 0 of the layout is the strip holding the tab views, in tab order.
        final ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        final ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        tabView.setOnKeyListener((v, keyCode, event) -> {
            // Consuming RIGHT on the last tab keeps focus inside the strip. The flag is cleared
            // directly, so the indicator keeps its height until the next `setHasFocusedChild`.
            if (isLastTabFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                hasFocusedChild = false;
                return true;
            }
            // Any other key marks the strip focused and returns false, so normal key handling
            // still runs.
            setHasFocusedChild(true);
            return false;
        });
        tabView.setOnFocusChangeListener((view, hasFocus) -> onTabFocusChanged(tab, tabView, hasFocus));
    }

    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);
        setOnTabFocusChangedListener(tab);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Stored before `super` so the focus change that results can tell a vertical move from a
        // horizontal one.
        focusDirection = direction;
        return super.focusSearch(focused, direction);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after `super` on every layout pass, so tab views added since the last pass also get
        // the font and margin.
        applyTypefaceToTabs();
    }

    /**
     * Example: tab 2 is remembered and focus moves down onto tab 0, so tab 2 requests focus back.
     * If the move was RIGHT, tab 0 becomes the remembered tab and is selected.
     */
    private void onTabFocusChanged(Tab tab, ViewGroup tabView, boolean hasFocus) {
        if (hasFocusedChild) {
            if (hasFocus) {
                focusedTabIndex = tab.getPosition();
                if (focusedTabView == null) {
                    focusedTabView = tabView;
                }
                if (!focusedTabView.equals(tabView)) {
                    if (focusDirection != View.FOCUS_LEFT && focusDirection != View.FOCUS_RIGHT) {
                        focusedTabView.requestFocus();
                    } else {
                        focusedTabView = tabView;
                        tab.select();
                    }
                }
                // A later focus gain without a preceding `focusSearch` is treated as a horizontal
                // move.
                focusDirection = View.FOCUS_LEFT;
                setHasFocusedChild(true);
            } else {
                // Leaving the strip up or down hides the indicator; moving between tabs keeps it.
                if (focusDirection == View.FOCUS_DOWN || focusDirection == View.FOCUS_UP) {
                    setSelectedTabIndicatorHeight(0);
                }
            }
        } else {
            // Focus entering a strip that is not yet marked focused is sent to the remembered tab,
            // or to this tab if none is remembered.
            if (focusedTabView == null) {
                focusedTabView = tabView;
            }
            focusedTabView.requestFocus();
            setHasFocusedChild(true);
        }
        updateTabTextColors(tab);
    }

    private void updateTabTextColors(Tab tab) {
        final ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            int childCount = tabView.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View view = tabView.getChildAt(j);
                if (view instanceof TextView) {
                    // Example: `colorIndex` is 1 and focus is moving down, so only tab 1 is white.
                    // For any other direction, only the selected tab is white.
                    if ((colorIndex == i && focusDirection == View.FOCUS_DOWN) || (tab.parent.getSelectedTabPosition() == i && focusDirection != View.FOCUS_DOWN)) {
                        ((TextView) view).setTextColor(getResources().getColor(ColorResources.white));
                    } else {
                        ((TextView) view).setTextColor(getResources().getColor(ColorResources.white50));
                    }
                }
            }
        }
    }

    private void applyTypefaceToTabs() {
        final ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            int childCount = tabView.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View view = tabView.getChildAt(j);
                if (view instanceof TextView) {
                    ViewGroup.MarginLayoutParams menuBandPairLayoutParams = (MarginLayoutParams) tabView.getLayoutParams();
                    // Each tab view that contains a text view gets the dimension's right margin,
                    // which takes effect on the next layout.
                    menuBandPairLayoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(CommonDimens.show_detail_tab_right_margin), 0);
                    ((TextView) view).setTypeface(typeface, Typeface.NORMAL);
                }
            }
        }

    }

    /**
     * An out-of-range index gives a null tab and is ignored. Otherwise, the selected tab is
     * remembered as the focus target.
     */
    public void setSelectedIndex(int index) {
        Tab tab = getTabAt(index);
        if (tab != null) {
            tab.select();
            final ViewGroup tabStrip = (ViewGroup) getChildAt(0);
            focusedTabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        }
    }

    public void setHasFocusedChild(boolean hasFocusedChild) {
        this.hasFocusedChild = hasFocusedChild;
        // Keeps the indicator height in step with the flag.
        updateIndicatorHeight();
    }

    public void setTabsSize(int size) {
        tabsSize = size;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }
}
