/*
 * Holds one thumbnail entry of a VideoResponse, which Moshi reads from the JSON keys height, width
 * and link.
 */
package com.soldevik.videos.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoThumbnailResponse(
    /**
     * Thumbnail height
     */
    @Json(name = "height")
    val height: Int,

    /**
     * Thumbnail width
     */
    @Json(name = "width")
    val width: Int,

    /**
     * URL for thumbnail image
     */
    @Json(name = "link")
    val link: String
)
