/*
 * Data-binding adapters for margins, font size, width, fade and overlay animations, and visibility
 * changes tied to focus. The fade and focus adapters share defaultDuration, which sets both the
 * fade length and the fallback focus delay. In the visibility-with-focus adapters, focus after
 * showing is requested through DelayedRunner after a delay, while hiding clears focus at once.
 */
package com.cylara.commonui.adapters3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.analytics.ViewUtils;
import com.cylara.logic.util.DelayedRunner;

public class VisibilityBindingAdapters {
    private static int defaultDuration = 500;

    @BindingAdapter("android:layout_marginLeft")
    public static void setLayoutMarginLeft(View view, float left) {
        // The left value is truncated to int; the other three sides all receive the same fixed
        // constant passed to ViewUtils.setMargins.
        ViewUtils.setMargins(view, (int) left, -1223312312, -1223312312, -1223312312);
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View view, float top) {
        ViewUtils.setMargins(view, -1223312312, (int) top, -1223312312, -1223312312);
    }

    @BindingAdapter("visibleWithFadeInAnimation")
    public static void setVisibleWithFadeIn(View view, boolean visible) {
        // Showing fades in over 250 ms; hiding sets GONE at once with no fade.
        if (visible) {
            ViewUtils.fadeInWithDuration(view, 250);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"visibleWithFadeInOrOutAnimation", "delayInFadeIn", "delayInFadeOut"}, requireAll = false)
    public static void setFadeInOrOut(final View view, final boolean visible, final int fadeInDelay, final int fadeOutDelay) {

        // Skips the work when alpha already matches the target, so a rebind with an unchanged flag
        // doesn't restart the fade. A view stopped partway, for example at 0.4, still animates to
        // the target after the delay for that direction.
        if (visible && view.getAlpha() == 1.0f) {
            return;
        }

        if (!visible && view.getAlpha() == 0.0f) {
            return;
        }

        // Only alpha changes here and visibility stays as it is, so a view faded to 0 still takes
        // its layout space.
        view.clearAnimation();
        view.animate()
                .setDuration(defaultDuration)
                .setStartDelay(visible ? fadeInDelay : fadeOutDelay)
                .alpha(visible ? 1.0f : 0.0f)
                .start();
    }

    @BindingAdapter("app:overlayAnimation")
    public static void setOverlayAnimation(View view, boolean visible) {
        // When visible, the view dims to 0.7 alpha over 200 ms; when hidden, it goes fully
        // transparent.
        if (visible) {
            view.animate()
                    .setDuration(200)
                    .alpha(0.7f)
                    .start();
        } else {
            view.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .start();
        }
    }

    @BindingAdapter("app:bottomOverlayAnimation")
    public static void setBottomOverlayAnimation(View view, boolean visible) {
        if (visible) {
            view.animate()
                    .setDuration(200)
                    .alpha(1f)
                    .start();
        } else {
            view.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .start();
        }
    }

    @BindingAdapter("android:layout_width")
    public static void setLayoutWidth(View view, int width) {
        int densityDpi = view.getContext().getResources().getDisplayMetrics().densityDpi;
        // The value is applied as given, in pixels, to the existing layout params.
        view.getLayoutParams().width = width;
    }

    @BindingAdapter("fontSize")
    public static void setFontSize(View view, int fontSize) {
        // The one-argument TextView.setTextSize uses sp units; other view types are ignored.
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(fontSize);
        }
    }

    @BindingAdapter(value = {"visibilityWithFocusGain", "focusTarget", "focusDelay"}, requireAll = false)
    public static void setVisibilityWithFocus(final View view, final boolean visible, final View focusTarget, final int delay) {
        // A delay of 0 or below falls back to defaultDuration, so an unset focusDelay waits 500
        // ms.
        int focusDelay = (delay <= 0) ? defaultDuration : delay;
        applyVisibilityFocus(view, visible, focusTarget, focusDelay, false);
    }

    @BindingAdapter(value = {"visibilityWithFocusGain", "focusTargetId", "focusDelay", "disableFocusGain"}, requireAll = false)
    public static void setVisibilityWithFocusId(final View view, final boolean visible, final int focusTargetId, final int delay, final boolean disableFocus) {
        // findViewById searches this view and its descendants; if nothing matches, the target is
        // null and the view itself is focused instead.
        View focusTarget = view.findViewById(focusTargetId);
        int focusDelay = (delay <= 0) ? defaultDuration : delay;
        applyVisibilityFocus(view, visible, focusTarget, focusDelay, disableFocus);
    }


    private static void applyVisibilityFocus(final View view, final boolean visible, final View focusTarget, final int delay, final boolean disableFocus) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // With disableFocus, the visibility is still applied but any focus change is skipped.
        if(disableFocus)
            return;
        if (visible) {
            DelayedRunner.runDelayed(delay, new DelayedRunner.DelayedTask() {
                @Override
                public void run() {
                    if (focusTarget != null) {
                        focusTarget.requestFocus();
                    } else {
                        view.requestFocus();
                    }
                }
            });
        } else {
            if (focusTarget != null) {
                focusTarget.clearFocus();
            } else {
                view.clearFocus();
            }
        }
    }

    @BindingAdapter("app:requestFocus")
    public static void requestFocusIf(View view, boolean hasFocus) {
        // A false flag leaves focus as it is.
        if (hasFocus) {
            view.requestFocus();
        }
    }

    @BindingAdapter("app:onFocusChange")
    public static void setOnFocusChange(View view, View.OnFocusChangeListener focusChange) {
        view.setOnFocusChangeListener(focusChange);
    }
}
