package com.cylara.commonui.clicks;

import android.view.View;

/**
 * Tells single taps from double taps on a view. A second click within 250 ms of the last one fires
 * onTapAction, and a lone click fires onSingleTap 250 ms later.
 */
public class ThrottledClickHandler {
    private long lastClickTime;

    private boolean enabled = true;
    private final TapListener listener;

    public ThrottledClickHandler(TapListener listener) {
        this.listener = listener;
    }

    public void onViewClick(final View view) {
            // lastClickTime is 0 after a clear, so the first click after one is never inside the
            // window.
            if (isWithinThrottle()) {
                handleClick(view);
            } else {
                // A slow click re-arms the pending single-tap callback that an earlier double tap
                // switched off. Only a first click is recorded, so the time a double tap cleared
                // stays cleared.
                enableClicks();
                recordClickTime();
            }

            // Posted on every click. The callback runs only while enabled and once the window
            // since the last first click has passed, so one posted for an earlier click does nothing.
            scheduleDelayedTap(view);
    }

    private void handleClick(View view) {
        disableClicks();
        listener.onTapAction(view);
        // Clearing the time makes a third quick click start a new pair instead of firing a second
        // double tap.
        clearClickTime();
    }

    private void scheduleDelayedTap(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(enabled && !isWithinThrottle()) {
                    listener.onSingleTap(view);

                    // Resets the window so the next click counts as a first tap.
                    clearClickTime();
                }
            }
        }, 250);
    }

    private void disableClicks() {
        enabled = false;
    }

    private void enableClicks() {
        enabled = true;
    }

    private void clearClickTime() {
        lastClickTime = 0;
    }

    private void recordClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

    private boolean isWithinThrottle() {
        return (System.currentTimeMillis() - lastClickTime) < 250;
    }
}
