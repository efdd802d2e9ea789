/*
 * Plain data class carrying one thumbnail link, with no Room annotations.
 */
package com.soldevik.guestapp.database.video

data class VideoThumbnailEntity(
    val thumbnailLink: String
)
