/*
 * Contract for scaling a bitmap to a size and saving it to a file.
 */
package com.soldevik.compression.photo

import android.graphics.Bitmap
import java.io.File

interface PhotoCompressor {
    suspend fun compress(bitmap: Bitmap, outputFile: File, width: Int, height: Int)
}
