package com.cylara.commonui.analytics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small view helpers: margins, hidden state, fades and marquee selection.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Margin value that keeps the view's current margin on that side.
     */
    public static final int KEEP = -1223312312;

    /**
     * Sets the margins; a side given as KEEP keeps its current margin.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params have no margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // A side given exactly KEEP can never be set to that number; every other value,
            // negatives included, is applied.
            params.setMargins(left == KEEP ? params.leftMargin : left,
                    top == KEEP ? params.topMargin : top,
                    right == KEEP ? params.rightMargin : right,
                    bottom == KEEP ? params.bottomMargin : bottom);
            view.requestLayout();
        }
    }

    public static boolean isHidden(View view) {
        // INVISIBLE and GONE both count as hidden.
        return view.getVisibility() != View.VISIBLE;
    }

    /**
     * Duration is in milliseconds. Alpha resets to 0 first, so a view that is already visible
     * blinks out before fading back.
     */
    public static void fadeInWithDuration(View view, int duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    /**
     * Selects (or deselects) every text view under the group, so marquee text scrolls while
     * selected.
     */
    public static void setMarqueeSelected(ViewGroup group, boolean selected) {
        // Recurses into nested groups; views that are neither text views nor groups are skipped.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                // Marquee text scrolls only while selected, and only if the layout also sets
                // ellipsize to marquee.
                child.setSelected(selected);
            } else if (child instanceof ViewGroup) {
                setMarqueeSelected((ViewGroup) child, selected);
            }
        }
    }
}
