/*
 * Package-private enum of eleven constants covering sessions, play state, seeking, bitrate,
 * buffering and ad pods, with no behavior.
 */
package com.jalvilix.androidsdk.data.analytics;

enum ConvivaEvent {
    CONVIVA_SESSION_START,
    CONVIVA_SESSION_ERROR,
    CONVIVA_SESSION_END,
    CONVIVA_BITRATE_UPDATE,
    CONVIVA_PLAYER_PAUSED,
    CONVIVA_PLAYER_PLAYING,
    CONVIVA_PLAYER_SEEK_START,
    CONVIVA_PLAYER_SEEK_END,
    CONVIVA_AD_POD_START,
    CONVIVA_AD_POD_END,
    CONVIVA_BUFFERING_START
}
