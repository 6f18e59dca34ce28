package com.cylara.cpc.player.helper

/**
 * One selectable track of the player: where it sits in the renderer's track groups, its type
 * (C.TRACK_TYPE_*) and its display name.
 */
data class PlayerTrack(
    val name: String,
    val groupIndex: Int,
    val trackIndex: Int,
    val rendererIndex: Int,
    val trackType: Int,
    val isDefaultTrack: Boolean
)
