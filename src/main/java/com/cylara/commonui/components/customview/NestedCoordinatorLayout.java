/*
 * Lets a CoordinatorLayout be a nested-scrolling parent of its children and, at the same time, a
 * nested-scrolling child of an outer scrolling parent. When a child starts a nested scroll, the
 * layout starts its own scroll with the outer parent. Each pre-scroll goes to the outer parent
 * first, and the CoordinatorLayout behaviours get only what is left. Stopping ends both scrolls.
 * Every child-side call goes through one NestedScrollingChildHelper.
 */
package com.cylara.commonui.components.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * CoordinatorLayout that can itself sit inside a scrolling parent: the scrolls of its children
 * are offered to the parent too.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

    /**
     * Java assigns this field only after the super constructor returns. An override called during
     * super construction would see it as null, so several methods below check for null.
     */
    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(@NonNull Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // The super call runs first, so the behaviours are asked whatever the outer parent
        // answers. The scroll is accepted if either side wants it.
        boolean handled = super.onStartNestedScroll(child, target, axes, type);
        return startNestedScroll(axes) || handled;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The outer parent gets the first share. For example, with dy = 30 and the parent taking
        // 10, the behaviours see dy = 20. consumed[1] then reports the behaviours' share plus 10
        // back to the child.
        int[] parentConsumed = new int[2];
        dispatchNestedPreScroll(dx, dy, parentConsumed, null);
        super.onNestedPreScroll(target, dx - parentConsumed[0], dy - parentConsumed[1], consumed, type);
        consumed[0] += parentConsumed[0];
        consumed[1] += parentConsumed[1];
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        // Ends the scroll that onStartNestedScroll started with the outer parent.
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        if (helper != null) {
            helper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper != null && helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper != null && helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        if (helper != null) {
            helper.stopNestedScroll();
        }
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper != null && helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
