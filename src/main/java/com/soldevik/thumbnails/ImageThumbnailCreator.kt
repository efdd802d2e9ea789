/*
 * Makes a thumbnail for a file named relative to the photos directory.
 */
package com.soldevik.thumbnails

interface ImageThumbnailCreator {
    fun create(fileName: String)
}
