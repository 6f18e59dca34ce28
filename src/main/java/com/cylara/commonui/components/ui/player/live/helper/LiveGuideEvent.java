package com.cylara.commonui.components.ui.player.live.helper;

/**
 * Shows or hides the live guide over the live player.
 */
public enum LiveGuideEvent {
    SHOW,
    HIDE
}
