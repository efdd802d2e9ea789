package com.soldevik.thumbnails

/**
 * Takes a bare name; the implementation resolves it inside the videos directory.
 */
interface VideoThumbnailCreator {
    fun create(fileName: String)
}
