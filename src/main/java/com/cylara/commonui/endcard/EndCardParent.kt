/*
 * Derives end card display fields from PageData metadata and EpisodeMetadata analytics. The
 * programming type sorts each card into full episode, movie or other, and that choice picks which
 * source fills the title and subtitle. Identity rests on mpxGuid alone, which construction
 * requires.
 */
package com.cylara.commonui.endcard

import com.cylara.data.model.api.bff.EpisodeMetadata
import com.cylara.data.model.api.bff.PageData

sealed class EndCardParent(
    val metadata: PageData?,
    val analytics: EpisodeMetadata?,
    // TODO Review if we can get rid of this variable
    private val data : PageData?
) {

    /**
     * Throws IllegalStateException at construction when metadata or its mpxGuid is null, so every
     * instance carries a guid.
     */
    val mpxGuid = metadata?.mpxGuid ?: error("metadata.mpxGuid must not be null")

    private val shortTitle = metadata?.seriesShortTitle

    private val title = metadata?.title

    val isLive = metadata?.mpxGuid == "Live"
    private val isFullEpisode = metadata?.programmingType == "Full Episode"
    /**
     * Movie matching ignores case while full episode matching is exact.
     */
    private val isMovie = metadata?.programmingType?.equals("Movie", ignoreCase = true) ?: false
    /**
     * A null programming type leaves all three flags false, so title and subtitle fall back to
     * empty strings.
     */
    val isOther = metadata?.programmingType != null && !isFullEpisode && !isMovie

    val image = metadata?.image ?: ""

    // TODO Review if we can get rid of this variable
    private val airDate = metadata?.airDate?.let { parseAirDate(it) }
    val formattedAirDate = metadata?.airDate?.let { formatAirDate(it) } ?: ""

    val displayTitle: String
        get() = when {
            isOther -> metadata?.title
            isFullEpisode -> metadata?.title
            // Movies show the air date formatted as MM/dd/yy in place of a title, and the movie
            // title moves to the subtitle.
            isMovie -> formattedAirDate
            else -> ""
        } ?: ""

    // Series short title, falling back to the full title
    val seriesTitle: String
        get() = metadata?.seriesShortTitle ?: metadata?.title ?: ""

    val subtitle: String
        get() = when {
            isOther -> analytics?.series
            isFullEpisode -> metadata?.secondaryTitle
            isMovie -> metadata?.title
            else -> ""
        } ?: ""

    /**
     * Compares class and mpxGuid only, so two cards with the same guid but different titles are
     * equal, which matches the hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as EndCardParent

        if (mpxGuid != other.mpxGuid) return false
        return true
    }

    override fun hashCode(): Int {
        return metadata?.mpxGuid?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(mpxGuid=$mpxGuid)"
    }
}
