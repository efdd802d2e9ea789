package com.soldevik.videos.arch

/**
 *
 * Exception thrown when fetching video requests and exceptions happen
 *
 * @param message The exception message
 *
 */
data class FetchVideosException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
