/*
 * Video compression contract where zero dimensions mean unscaled and the bitrate defaults to
 * 1400k.
 */
package com.soldevik.compression.video

interface VideoCompressor {
    fun compress(
        inputPath: String,
        outputPath: String,
        width: Int = 0,
        height: Int = 0,
        bitrateInKBs: Long = 1400
    )
}
