/*
 * Picks the thumbnail whose width is closest to the screen width in pixels.
 */
package com.soldevik.videos.arch.remote.thumbnail

import com.soldevik.dimensionsprovider.DimensionsProvider
import com.soldevik.videos.arch.remote.VideoThumbnailResponse
import kotlin.math.abs

class ThumbnailProviderImpl(
    private val dimensionsProvider: DimensionsProvider
) : ThumbnailProvider {

    override fun findBestQuality(thumbnails: List<VideoThumbnailResponse>): VideoThumbnailResponse? {
        val screenWidth = dimensionsProvider.getScreenWidthInPx()
        // An empty list gives null, and on a tie the earlier thumbnail wins. For example, with a
        // screen of 1080 and widths 720 and 1280, the distances are 360 and 200, so 1280 is
        // picked.
        return thumbnails.minByOrNull { thumbnail ->
            abs(thumbnail.width - screenWidth)
        }
    }
}
