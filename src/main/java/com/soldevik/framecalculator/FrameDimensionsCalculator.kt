/*
 * Declares a way to compute target pixel dimensions for a bitmap frame.
 */
package com.soldevik.framecalculator

import android.graphics.Bitmap

interface FrameDimensionsCalculator {
    fun calculate(frame: Bitmap): Pair<Int, Int>
}
