package com.cylara.commonui.callbacks;

/**
 * Receives callbacks for user actions in the player.
 */
public interface PlaybackActionListener {
    /**
     * Skip and back actions raised from the player.
     */
    void onSkip();

    void onBack();
}
