/*
 * Asks ThumbnailUtils for a frame bitmap of a video in the videos directory and writes it as JPEG
 * at quality 70 to the thumbnail file for the same name. If no bitmap can be made, nothing is
 * written.
 */
package com.soldevik.thumbnails

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import com.soldevik.filesystem.FileSystem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class VideoThumbnailCreatorImp(
    private val fileSystem: FileSystem
) : VideoThumbnailCreator {

    override fun create(fileName: String) {
        val filePath = File(fileSystem.videosDirectory, fileName).absolutePath
        // A null result, for example from an unreadable video, ends create quietly.
        val thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(
            filePath,
            MINI_KIND
        ) ?: return
        saveThumbnail(fileName, thumbnailBitmap)
    }

    private fun saveThumbnail(fileName: String, thumbnail: Bitmap) {
        try {
            val thumbnailFile = fileSystem.getThumbnail(fileName)
            FileOutputStream(thumbnailFile).use {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, COMPRESS_PERCENTAGE, it)
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    companion object {
        /**
         * A lower quality than the image and PDF creators, which use 100, so video thumbnails are
         * smaller files.
         */
        private const val COMPRESS_PERCENTAGE = 70
        /**
         * Passed to createVideoThumbnail as its kind argument, which picks the thumbnail size.
         */
        private const val MINI_KIND = 1
    }
}
