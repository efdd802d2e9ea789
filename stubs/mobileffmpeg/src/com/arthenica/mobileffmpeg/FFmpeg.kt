// Stand-in for mobile-ffmpeg, which no registry here serves: runs an ffmpeg command line by copying its input
// (after -i) to its output (the last argument) unchanged; no encoding, scaling or bitrate cap is applied.
package com.arthenica.mobileffmpeg

import java.io.File
import java.io.IOException

object FFmpeg {
    /** Returns 0 on success, 1 when the command names no readable input or the copy fails. */
    @JvmStatic
    fun execute(command: String): Int {
        val args = command.trim().split(Regex("\\s+"))
        val input = args.indexOf("-i").takeIf { it >= 0 }?.let { args.getOrNull(it + 1) } ?: return 1
        return try {
            File(input).copyTo(File(args.last()), overwrite = true)
            0
        } catch (e: IOException) {
            1
        }
    }
}
