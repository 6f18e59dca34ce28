/*
 * Constants published through LivePlayerEventsSubject to signal live player commands and failures;
 * each carries no data.
 */
package com.cylara.commonui.components.ui.player.live.helper;

public enum LivePlayerEvent {
    REQUEST_AUTHENTICATION,
    FADE_OUT_CONTROLS,
    FADE_IN_CONTROLS,
    LIVE_ACCESS_DENIED,
    STOP_PLAYER,
    CLOSE_PLAYER,
    PLAY,
    PAUSE, NETWORK_ERROR, NOT_AVAILABLE, NOT_AUTHORIZED, META_DATA_NOT_AVAILABLE, CONNECTION_FAILED, RETRANS_CHANNEL_RIGHTS
}
