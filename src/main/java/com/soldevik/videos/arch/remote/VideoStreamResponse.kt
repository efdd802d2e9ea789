/*
 * Wraps the single link string that VideoResponse reads from its JSON stream object.
 */
package com.soldevik.videos.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoStreamResponse(
    /**
     * URL of the stream
     */
    @Json(name = "link")
    val link: String
)
