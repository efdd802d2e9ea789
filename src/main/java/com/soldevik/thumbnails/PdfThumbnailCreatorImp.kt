/*
 * Opens a PDF from the documents directory through the ContentResolver and renders its first page
 * into a bitmap. It then writes that bitmap as JPEG at quality 100 to the thumbnail file for the
 * same name. Read failures are only logged.
 */
package com.soldevik.thumbnails

import android.app.Application
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.soldevik.filesystem.FileSystem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class PdfThumbnailCreatorImp(
    private val application: Application,
    private val fileSystem: FileSystem
) : PdfThumbnailCreator {

    override fun create(fileName: String) {
        try {
            val fileToOpen = Uri.fromFile(File(fileSystem.documentsDirectory, fileName))
            val descriptor =
                application.contentResolver.openFileDescriptor(fileToOpen, PERMISSION_READ)
            // A null descriptor skips the thumbnail; use closes the descriptor after rendering and
            // saving.
            descriptor?.use { saveThumbnail(fileName, getBitmapOfFirstPage(it)) }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    /**
     * The bitmap is not scaled: a 612x792 page gives 612x792 ARGB_8888 pixels, about 1.9 MB.
     */
    private fun getBitmapOfFirstPage(parcelFileDescriptor: ParcelFileDescriptor): Bitmap {
        val renderer = PdfRenderer(parcelFileDescriptor)
        try {
            val page = renderer.openPage(0)
            try {
                return Bitmap
                    .createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    .also { page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }
            } finally {
                // The page is closed before the renderer, because PdfRenderer must not be closed
                // while a page is open.
                page.close()
            }
        } finally {
            renderer.close()
        }
    }

    private fun saveThumbnail(fileName: String, thumbnail: Bitmap) {
        val thumbnailFile = fileSystem.getThumbnail(fileName)
        FileOutputStream(thumbnailFile).use {
            thumbnail.compress(Bitmap.CompressFormat.JPEG, COMPRESS_PERCENTAGE, it)
        }
    }

    companion object {
        private const val COMPRESS_PERCENTAGE = 100
        private const val PERMISSION_READ = "r"
    }
}
