/*
 * Turns BFF tile items into VideoRequest objects, choosing per component type which preview id and
 * title fields to pass. createRequest dispatches on the item's component and casts to the matching
 * subtype, so the component must agree with the item's class or the cast throws
 * ClassCastException. Every request carries the mapper's shared video and image quality.
 */
package com.cylara.commonui.itemtype

import com.cylara.data.model.api.bff.BrandTileItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.VideoItem
import app.cache.model.VideoRequest
import app.utils.ImageQuality
import app.utils.VideoQuality

/**
 * Builds Gardatix preview requests from BFF tile items; items without a preview id yield null.
 */
class GardatixRequestMapper(private val videoQuality: VideoQuality, private val imageQuality: ImageQuality) {
    /**
     * Unlisted component types also return null, the same result as a tile without a preview id.
     */
    fun createRequest(item: Item) =
        when (item.component) {
            Item.ComponentType.BRAND_TILE -> createBrandRequest(item as BrandTileItem)
            Item.ComponentType.VIDEO_TILE -> createVideoRequest(item as VideoItem)
            Item.ComponentType.SERIES_TILE -> createSeriesRequest(item as SeriesItem)
            // Both slide component types are read through SlideItem.
            Item.ComponentType.SLIDE_TILE,
            Item.ComponentType.SLIDE -> createSlideRequest(item as SlideItem)
            else -> null
        }

    private fun createSlideRequest(item: SlideItem): VideoRequest? =
        item.slideTile.landscapePreview?.let {
            // Slides use the landscape preview and pass an empty fourth argument, where video and
            // series tiles pass their permalink or URL alias.
            VideoRequest(
                it,
                item.slideTile.secondaryTitle.orEmpty(),
                item.slideTile.title.orEmpty(),
                "",
                videoQuality,
                imageQuality
            )
        }

    private fun createVideoRequest(item: VideoItem): VideoRequest? =
        item.videoTile.mpxGuid?.let {
            VideoRequest(
                it,
                item.videoTile.secondaryTitle.orEmpty(),
                item.videoTile.title.orEmpty(),
                item.videoTile.permalink.orEmpty(),
                videoQuality,
                imageQuality
            )
        }

    private fun createSeriesRequest(item: SeriesItem): VideoRequest? =
        item.seriesTile.portraitPreview?.let {
            VideoRequest(
                it,
                item.seriesTile.secondaryTitle.orEmpty(),
                item.seriesTile.title.orEmpty(),
                item.seriesTile.urlAlias.orEmpty(),
                videoQuality,
                imageQuality
            )
        }

    private fun createBrandRequest(item: BrandTileItem): VideoRequest? =
        item.brandTile.horizontalPreview?.let {
            // Brand tiles have a single title, so displayTitle fills the second, third and fourth
            // arguments.
            VideoRequest(
                it,
                item.brandTile.displayTitle.orEmpty(),
                item.brandTile.displayTitle.orEmpty(),
                item.brandTile.displayTitle.orEmpty(),
                videoQuality,
                imageQuality
            )
        }
}
