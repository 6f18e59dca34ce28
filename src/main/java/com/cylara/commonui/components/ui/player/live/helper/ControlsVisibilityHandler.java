/*
 * Shows and hides the player's transport controls with fade animations, and hides them
 * automatically a fixed delay after scheduling. Visibility is mirrored into the player data as
 * animations start or end, and the auto-hide acts only if playback is on and the container is
 * still visible.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.cylara.commonui.analytics.FadeAnimationUtils;
import com.cylara.logic.util.DeviceType;

import lombok.Builder;

public class ControlsVisibilityHandler {

    private final Handler handler = new Handler();
    private final View view;
    private final LivePlayerData playerData;
    private final ViewGroup controls;
    /**
     * Conditions are checked when it runs, not when posted, so a pause or a manual hide in the
     * meantime turns it into a no-op.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (shouldAutoHide()) {
                hideControls();
            }
        }
    };

    @Builder
    public ControlsVisibilityHandler(View playPauseToggle, ViewGroup videoPlayerControls, ViewGroup containerVideoPlayerControls, LivePlayerData livePlayerData) {
        this.view = playPauseToggle;
        this.controls = containerVideoPlayerControls;
        this.playerData = livePlayerData;
    }

    private boolean shouldAutoHide() {
        return playerData.getPlayingState().get() && isControlsShown();
    }

    public void showControls() {
        FadeAnimationUtils.fadeIn(controls, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The visibility flag and focus change as the fade begins, while hideControls
                // clears the flag only when its fade ends.
                playerData.setControlsVisible(true);
                setFocus(true);
                DeviceType.getInstance().isTvDevice();
            }
        });
    }

    public void hideControls() {
        FadeAnimationUtils.fadeOut(controls, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playerData.setControlsVisible(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                DeviceType.getInstance().isTvDevice();
            }
        });
    }

    public void restartAutoHide() {
        // Cancelling first leaves a single pending hide, so the 3000 ms delay counts from this
        // call.
        cancelAutoHide();

        scheduleAutoHide();
    }

    public void scheduleAutoHide() {
        // Repeated calls without cancelling queue several hides.
        handler.postDelayed(hideRunnable, 3000);
    }

    public void setFocus(boolean isTransportControlVisible) {
        if (isTransportControlVisible) {
            view.requestFocus();
        }
    }

    public void cancelAutoHide() {
        // A null token removes every pending callback and message on this handler, including the
        // hide runnable.
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isControlsShown() {
        return controls != null && controls.getVisibility() == View.VISIBLE;
    }
}
