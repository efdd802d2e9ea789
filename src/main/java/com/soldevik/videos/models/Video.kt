/*
 * Holds a video in app form, built by VideoMapper from responses or from stored entities.
 */
package com.soldevik.videos.models

data class Video(
    val name: String,
    val duration: Int,
    val tags: List<String>,
    val thumbnailLink: String,
    val category: VideoCategory,
    val stream: VideoStream,
    val order: Int,
)
