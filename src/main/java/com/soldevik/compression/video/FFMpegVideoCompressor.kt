/*
 * Compresses a video by running one FFmpeg command that re-encodes with libx264, optionally
 * scales, and optionally caps the bitrate. A non-success return code raises an exception.
 */
package com.soldevik.compression.video

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.Level

internal class FFMpegVideoCompressor(
    enableLogs: Boolean
) : VideoCompressor {

    init {
        // This sets the library's global log level, so it affects every FFmpeg call in the
        // process; with logs enabled nothing is changed.
        if (!enableLogs) Config.setLogLevel(Level.AV_LOG_QUIET)
    }

    override fun compress(
        inputPath: String,
        outputPath: String,
        width: Int,
        height: Int,
        bitrateInKBs: Long
    ) {
        val rc = FFmpeg.execute(
            (""

                    + "-y -i " + inputPath

                    // Use h264 encoder
                    + " -codec:v libx264 "

                    + buildDimensionsCommand(width, height)

                    // Configure bitrate cap
                    + " " + buildBitrateCommand(bitrateInKBs)

                    + " " + outputPath
                    )
        )
        // Throws IllegalStateException on any non-success code, which stops the caller before its
        // later steps.
        check(rc == Config.RETURN_CODE_SUCCESS) { "Video compression failed with code $rc" }
    }

    private fun buildDimensionsCommand(width: Int, height: Int): String {
        // Width 1280 and height 0 give scale=1280:-1, so FFmpeg derives the height from the aspect
        // ratio; when both are zero or negative, scaling is omitted.
        return if (width > 0 || height > 0) {
            " -vf scale="
                .plus(getSafeDimension(width))
                .plus(":")
                .plus(getSafeDimension(height))
                .plus(" ")
        } else {
            ""
        }
    }

    private fun buildBitrateCommand(bitrateInKBs: Long): String {
        // For example, 1400 becomes -b:v 1400k; zero or a negative value leaves the encoder's
        // default rate.
        return if (bitrateInKBs > 0) " -b:v ${bitrateInKBs}k " else ""
    }

    private fun getSafeDimension(dimension: Int): Int {
        return if (dimension > 0) dimension else DIMENSION_RESPECTS_ASPECT_RATIO
    }

    companion object {
        private const val DIMENSION_RESPECTS_ASPECT_RATIO = -1
    }
}
