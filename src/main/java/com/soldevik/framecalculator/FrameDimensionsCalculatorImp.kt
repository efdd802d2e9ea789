/*
 * Scales a frame so that its shorter side becomes 720 px while keeping the aspect ratio, and
 * returns frames whose shorter side is already under 720 unchanged.
 */
package com.soldevik.framecalculator

import android.graphics.Bitmap

class FrameDimensionsCalculatorImp : FrameDimensionsCalculator {
    companion object {
        const val SMALLEST_DIMENSION_IN_PX = 720
    }

    override fun calculate(frame: Bitmap): Pair<Int, Int> {
        return when {
            // height is the smaller side
            frame.height <= frame.width && frame.height >= SMALLEST_DIMENSION_IN_PX -> {
                // For 1920x1080 the ratio is 1.777…, giving 1280 after toInt truncation, so the
                // result is (1280, 720); a square frame also lands here, e.g. 1000x1000 becomes
                // (720, 720).
                val aspectRatio = (frame.width.toDouble()) / frame.height
                val scaledWidth = aspectRatio * SMALLEST_DIMENSION_IN_PX
                Pair(scaledWidth.toInt(), SMALLEST_DIMENSION_IN_PX)
            }
            // width is the smaller side
            frame.width <= frame.height && frame.width >= SMALLEST_DIMENSION_IN_PX -> {
                val aspectRatio = (frame.height.toDouble()) / frame.width
                val scaledHeight = aspectRatio * SMALLEST_DIMENSION_IN_PX
                Pair(SMALLEST_DIMENSION_IN_PX, scaledHeight.toInt())
            }
            // do not scale
            else -> {
                // Reached when the shorter side is below 720, e.g. 640x480 stays 640x480, so small
                // frames are never scaled up.
                Pair(frame.width, frame.height)
            }
        }
    }
}
