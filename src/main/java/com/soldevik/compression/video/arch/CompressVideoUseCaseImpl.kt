/*
 * Compresses a stored video in place. It samples one frame to compute target dimensions, encodes
 * into a shadow file, then copies that over the original and deletes the shadow.
 */
package com.soldevik.compression.video.arch

import android.media.MediaMetadataRetriever
import com.soldevik.compression.video.VideoCompressor
import com.soldevik.filesystem.FileSystem
import com.soldevik.framecalculator.FrameDimensionsCalculator
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class CompressVideoUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val fileSystem: FileSystem,
    private val compressor: VideoCompressor,
    private val dimensionsCalculator: FrameDimensionsCalculator
) : BaseNoResultUseCase<CompressVideoUseCase.Params>(), CompressVideoUseCase {

    override val dispatcher: CoroutineDispatcher get() {
        return coroutineDispatcher
    }

    override suspend fun run(params: CompressVideoUseCase.Params) {
        val inputFile = fileSystem.getFile(params.filename)
        // Gives the encoder a separate output path, since the input must stay readable while it is
        // being encoded.
        val outputFile = fileSystem.getShadowFile(inputFile)

        // Extract one frame image from the input video.
        val retriever = MediaMetadataRetriever()
        val frame = try {
            retriever.setDataSource(inputFile.absolutePath)
            // A negative time asks for a representative frame, and the result may be null.
            retriever.getFrameAtTime(-1)
        } finally {
            retriever.release()
        }
        // With no frame, 0 to 0 is used, which the FFmpeg compressor treats as no scaling, keeping
        // the original size.
        val finalDimensions = frame?.let { dimensionsCalculator.calculate(it) } ?: (0 to 0)

        // The bitrate is left at the interface default. If compression throws, the copy and delete
        // below are skipped and the original file stays intact.
        compressor.compress(inputFile.absolutePath, outputFile.absolutePath,
            finalDimensions.first, finalDimensions.second)

        // Overwrite original file with the compressed version
        outputFile.copyTo(inputFile, true)

        // Remove temporary output file
        outputFile.delete()
    }
}
