/*
 * Looks up the photo file, decodes it, gets a target width and height from the frame calculator,
 * and has the compressor rewrite that same file at the new size. The use case reports the IO
 * dispatcher as its dispatcher.
 */
package com.soldevik.compression.photo.arch

import android.graphics.BitmapFactory
import com.soldevik.compression.photo.PhotoCompressor
import com.soldevik.filesystem.FileSystem
import com.soldevik.framecalculator.FrameDimensionsCalculator
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class CompressPhotoUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val fileSystem: FileSystem,
    private val compressor: PhotoCompressor,
    private val dimensionsCalculator: FrameDimensionsCalculator
) : BaseNoResultUseCase<CompressPhotoUseCase.Params>(), CompressPhotoUseCase {

    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: CompressPhotoUseCase.Params) {
        val inputFile = fileSystem.getFile(params.filename)
        // decodeFile yields null for unreadable or non-image files, and the use case then ends
        // without touching the file.
        val bitmap = BitmapFactory.decodeFile(inputFile.absolutePath) ?: return
        val dimensions = dimensionsCalculator.calculate(bitmap)
        // The output is the input file itself; the bitmap is already fully decoded in memory, so
        // overwriting the file loses nothing the compressor still needs.
        compressor.compress(
            bitmap = bitmap,
            outputFile = inputFile,
            width = dimensions.first,
            height = dimensions.second
        )
    }
}
