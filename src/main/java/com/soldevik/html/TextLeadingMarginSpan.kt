package com.soldevik.html

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Indents a list item by one gap per nesting level plus one, and draws its label (a number or a
 * bullet) in that margin on the item's first line.
 */
internal class TextLeadingMarginSpan(
    private val gapWidth: Int,
    private val indentation: Int,
    private val label: String,
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = gapWidth * (indentation + 1)

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (first && (text as? Spanned)?.getSpanStart(this) == start) {
            val labelX = x + dir * gapWidth * indentation - if (dir < 0) paint.measureText(label) else 0f
            canvas.drawText(label, labelX, baseline.toFloat(), paint)
        }
    }
}
