package com.cylara.commonui.visibility;

import android.view.View;
import androidx.databinding.BindingAdapter;

/**
 * Fading views in and out.
 */
public final class FadeBindingAdapters {

    private FadeBindingAdapters() {
    }

    /** Fades the view in (visible) or out (gone) over the duration, after the delay. */
    @BindingAdapter({"fadeVisible", "fadeDuration", "fadeDelay"})
    public static void fadeWithDelay(final View view, boolean visible, int duration, int delay) {
        // Cancelling first stops a running fade, and drops its pending GONE end action, so it
        // cannot undo this call.
        view.animate().cancel();
        if (visible) {
            // Only a hidden view starts from transparent; a view already visible fades in from its
            // current alpha.
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setStartDelay(delay).setDuration(duration).setListener(null).start();
        } else {
            view.animate().alpha(0f).setStartDelay(delay).setDuration(duration)
                    .withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }
}
