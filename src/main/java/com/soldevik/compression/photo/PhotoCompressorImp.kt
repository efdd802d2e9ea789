/*
 * Scales the bitmap without filtering and writes it as JPEG, replacing the output file's content.
 */
package com.soldevik.compression.photo

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class PhotoCompressorImp : PhotoCompressor {

    override suspend fun compress(bitmap: Bitmap, outputFile: File, width: Int, height: Int) {
        FileOutputStream(outputFile).use { outputStream ->
            Bitmap.createScaledBitmap(bitmap, width, height, false)
                .compress(Bitmap.CompressFormat.JPEG, COMPRESSION_LEVEL, outputStream)
        }
    }

    companion object {
        /**
         * JPEG quality on the 0 to 100 scale, where 100 is the highest.
         */
        private const val COMPRESSION_LEVEL = 100
    }
}
