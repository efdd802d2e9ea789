/*
 * Makes a thumbnail for a file named relative to the documents directory.
 */
package com.soldevik.thumbnails

interface PdfThumbnailCreator {
    fun create(fileName: String)
}
