// Stand-in for mobile-ffmpeg, which no registry here serves: ffmpeg's log levels.
package com.arthenica.mobileffmpeg

enum class Level { AV_LOG_QUIET }
