/*
 * Fades a view's alpha over a fixed time with its property animator, switching visibility at the
 * matching end of each fade.
 */
package com.cylara.commonui.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades a view in (made visible first) or out (made gone at the end).
 */
public final class FadeAnimationUtils {

    /**
     * Length of both fades, in milliseconds.
     */
    private static final long DURATION = 300;

    private FadeAnimationUtils() {
    }

    public static void fadeIn(final View view, final AnimatorListenerAdapter listener) {
        // Alpha is zeroed before the view becomes visible, so it never shows at full opacity for a
        // frame.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).setListener(listener).start();
    }

    public static void fadeOut(final View view, final AnimatorListenerAdapter listener) {
        // The caller's listener is wrapped, so only its onAnimationEnd runs, after the view is
        // GONE. A null listener is accepted here.
        view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        }).start();
    }
}
