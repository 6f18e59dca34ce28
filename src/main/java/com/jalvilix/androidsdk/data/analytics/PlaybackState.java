package com.jalvilix.androidsdk.data.analytics;

/**
 * Playback states of the player.
 */
enum PlaybackState {
    /**
     * Values are ordered from stopped through active states, with ads as a separate state.
     */
    PLAYBACK_STATE_STOP,
    PLAYBACK_STATE_BUFFERING,
    PLAYBACK_STATE_PLAYING,
    PLAYBACK_STATE_PAUSED,
    PLAYBACK_STATE_AD_IN_PROGRESS
}
