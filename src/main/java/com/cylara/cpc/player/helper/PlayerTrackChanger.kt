/*
 * Reads the selector's mapped track info once, at construction, and sorts every track of the
 * video, audio and text renderers into three lists. Each entry gets a display name from the
 * default name provider and keeps its renderer, group and track indexes. changeTrack turns one of
 * those entries back into a selection override on the same selector. The lists and the base
 * parameters are both a snapshot taken at construction. If no mapped track info existed then, all
 * three lists stay empty.
 */
package com.cylara.cpc.player.helper

import android.content.res.Resources
import android.util.Log

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.TrackNameProvider

class PlayerTrackChanger(
    private val trackSelector: DefaultTrackSelector,
    resources: Resources
) {

    private var trackNameProvider: TrackNameProvider = DefaultTrackNameProvider(resources)

    /**
     * Captured once in init and used as the starting point for every changeTrack call, so
     * parameter changes made on the selector afterwards are replaced when changeTrack applies its
     * builder.
     */
    private val parameters: DefaultTrackSelector.Parameters

    /**
     * Null when the selector had no mapped tracks at construction; changeTrack dereferences it
     * with !! and so needs it non-null.
     */
    private val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?

    private val videoTrackList = ArrayList<PlayerTrack>()
    private val audioTrackList = ArrayList<PlayerTrack>()
    private val ccTrackList = ArrayList<PlayerTrack>()

    /**
     * Returns the backing list itself typed as read-only, not a copy.
     */
    val videoTracks: List<PlayerTrack>
        get() = videoTrackList

    val audioTracks: List<PlayerTrack>
        get() = audioTrackList

    val ccTracks: List<PlayerTrack>
        get() = ccTrackList

    init {
        parameters = this.trackSelector.parameters
        mappedTrackInfo = this.trackSelector.currentMappedTrackInfo

        mappedTrackInfo?.let {
            for (rendererIndex in 0 until it.rendererCount) {
                val trackType = it.getRendererType(rendererIndex)
                // Only video, audio and text renderers pass, so addTrackToType never receives a
                // type it would drop.
                if (!isSupportedTrackType(trackType)) {
                    continue
                }

                val trackGroups = it.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        // The name comes from the track's Format, so two tracks with equal formats
                        // get equal names.
                        val trackName = trackNameProvider.getTrackName(trackGroup.getFormat(trackIndex))
                        // isDefaultTrack is true only when the renderer reports FORMAT_HANDLED for
                        // this exact group and track. Tracks with any other support level are
                        // still listed.
                        val playerTrack = PlayerTrack(
                            name = trackName,
                            groupIndex = groupIndex,
                            trackIndex = trackIndex,
                            rendererIndex = rendererIndex,
                            trackType = it.getRendererType(rendererIndex),
                            isDefaultTrack = (it.getTrackSupport(
                                rendererIndex,
                                groupIndex,
                                trackIndex
                            ) == RendererCapabilities.FORMAT_HANDLED)
                        )
                        addTrackToType(playerTrack)
                    }
                }
            }
            Log.d("${this::class.java.name}", "playDebug stored tracks")
        }
    }

    /**
     * Example: for rendererIndex 1, groupIndex 0, trackIndex 2, this clears earlier overrides on
     * renderer 1, re-enables it and forces track 2 of group 0. Other renderers keep the snapshot's
     * settings.
     */
    fun changeTrack(playerTrack: PlayerTrack) {
        val parametersBuilder = parameters
            .buildUpon()
            .clearSelectionOverrides(playerTrack.rendererIndex)
            .setRendererDisabled(playerTrack.rendererIndex, false)

        parametersBuilder.setSelectionOverride(
            playerTrack.rendererIndex,
            mappedTrackInfo!!.getTrackGroups(playerTrack.rendererIndex),
            DefaultTrackSelector.SelectionOverride(
                playerTrack.groupIndex,
                playerTrack.trackIndex
            )
        )

        trackSelector.setParameters(parametersBuilder)
    }

    /**
     * Types other than these three are ignored without error.
     */
    private fun addTrackToType(track: PlayerTrack) {
        when (track.trackType) {
            C.TRACK_TYPE_VIDEO -> videoTrackList.add(track)
            C.TRACK_TYPE_AUDIO -> audioTrackList.add(track)
            C.TRACK_TYPE_TEXT -> ccTrackList.add(track)
        }
    }

    private fun isSupportedTrackType(rendererType: Int): Boolean {
        return when (rendererType) {
            C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT -> true
            else -> false
        }
    }
}
