package com.soldevik.videos.models

/**
 * VideoItemMapper passes this link on as the item id.
 */
data class VideoStream(val link: String)
