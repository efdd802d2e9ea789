// Stand-in for mobile-ffmpeg, which no registry here serves: its settings. The stand-in writes no ffmpeg logs, so
// the level is not kept.
package com.arthenica.mobileffmpeg

object Config {
    const val RETURN_CODE_SUCCESS = 0

    @JvmStatic
    fun setLogLevel(level: Level) = Unit
}
