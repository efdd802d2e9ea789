/*
 * Decodes a photo from the photos directory, shrinks it to a fixed square and writes it as JPEG to
 * the thumbnail file that FileSystem gives for the same name.
 */
package com.soldevik.thumbnails

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.soldevik.filesystem.FileSystem
import java.io.File
import java.io.FileOutputStream

internal class ImageThumbnailCreatorImp(
    private val fileSystem: FileSystem
) : ImageThumbnailCreator {

    override fun create(fileName: String) {
        val imageFile = File(fileSystem.photosDirectory, fileName).absolutePath
        // When the file is missing or cannot be decoded, decodeFile gives null and no thumbnail is
        // written.
        val bitmap =
            BitmapFactory.decodeFile(imageFile) ?: return

        val thumbnailFile = fileSystem.getThumbnail(fileName)
        // The stream is closed even if compress throws, but IOExceptions from opening it are not
        // caught here and reach the caller.
        FileOutputStream(thumbnailFile).use { out ->
            Bitmap
                .createScaledBitmap(bitmap, SIZE, SIZE, false)
                .compress(Bitmap.CompressFormat.JPEG, COMPRESS_PERCENTAGE, out)
        }
    }

    companion object {
        private const val COMPRESS_PERCENTAGE = 100
        private const val SIZE = 120
    }
}
