package com.soldevik.videos.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null, so Moshi parsing fails on a missing or null field. Unknown fields
 * are skipped.
 */
@JsonClass(generateAdapter = true)
data class VideoResponse(
    /**
     * Title of the video
     */
    @Json(name = "name")
    val name: String,

    /**
     * Duration of the video
     */
    @Json(name = "duration")
    val duration: Int,

    /**
     * Video tags
     */
    @Json(name = "tags")
    val tags: List<String>,

    /**
     * Category of the video
     */
    @Json(name = "category")
    val category: String,

    /**
     * List of thumbnail images for the video
     */
    @Json(name = "thumbnails")
    val thumbnails: List<VideoThumbnailResponse>,

    /**
     * Contains the streaming url of the video
     */
    @Json(name = "stream")
    val stream: VideoStreamResponse,

    /**
     * Display order of the video
     */
    @Json(name = "order")
    val order: Int,
)
