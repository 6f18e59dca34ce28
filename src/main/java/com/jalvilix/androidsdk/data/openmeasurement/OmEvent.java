/*
 * Lists the signals OpenMeasurementHandler dispatches to the measurement session: player state
 * changes and ad start, quartile, completion and skip.
 */
package com.jalvilix.androidsdk.data.openmeasurement;

enum OmEvent {
    OM_INITIALIZE,
    OM_PLAYER_VIEW_UPDATED,
    OM_PLAYER_MUTE,
    OM_PLAYER_UNMUTE,
    OM_PLAYER_VOLUME_CHANGED,
    OM_PLAYER_PAUSED,
    OM_PLAYER_RESUMED,
    OM_PLAYER_BUFFER,
    OM_PLAYER_ERROR,
    OM_AD_START,
    OM_AD_25_PERCENT,
    OM_AD_50_PERCENT,
    OM_AD_75_PERCENT,
    OM_AD_COMPLETE,
    OM_AD_SKIP
}
