package com.soldevik.guestapp.core.adapter

import android.content.Context
import android.util.TypedValue

/**
 * @param columns number of items in a row
 * @param dpBetweenColumns the gap between items in a row
 */
fun Context.calculateColumnWidth(columns: Int, dpBetweenColumns: Float): Int {
    val columnGapDimension = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpBetweenColumns,
        resources.displayMetrics
    )
    // Gaps sit before, between and after items, so columns + 1 of them. E.g. 1080 px, 3 columns,
    // 12 px gaps: (1080 - 48) / 3 = 344.
    val allGapDimension = (columns + 1) * columnGapDimension
    val width =
        resources.displayMetrics.widthPixels - allGapDimension
    // Integer division, so columns of 0 throws ArithmeticException.
    return width.toInt() / columns
}
