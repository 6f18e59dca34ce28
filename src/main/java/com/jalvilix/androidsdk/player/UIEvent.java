package com.jalvilix.androidsdk.player;

/**
 * User actions on the player screen that the UI reports to the player.
 */
public enum UIEvent {
    /**
     * Adding or reordering constants changes their ordinal values.
     */
    PLAY_BUTTON_CLICK,
    OVERLAY_BUTTON_CLICK,
    FULLSCREEN_BUTTON_CLICK,
    CC_BUTTON_CLICK,
    CC_SETTINGS_OPEN,
    VIDEO_VIEW_CLICK,
    SWIPE,
    SEEK_REQUEST,
    GO_LIVE_REQUEST,
    SET_BITRATE_REQUEST,
    DIALOG_DISMISSED
}
