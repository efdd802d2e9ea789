package com.soldevik.videos.models

/**
 * VideoItemMapper passes this link on as videoUrl.
 */
data class VideoStream(val link: String)
