package com.soldevik.videos.arch.remote.thumbnail

import com.soldevik.videos.arch.remote.VideoThumbnailResponse

/**
 * Picks one thumbnail from a list of thumbnail responses, or returns null.
 */
interface ThumbnailProvider {
    fun findBestQuality(thumbnails: List<VideoThumbnailResponse>): VideoThumbnailResponse?
}
