/*
 * Renders a PDF page into a new white-backed bitmap of a given width, then closes the page.
 */
package com.soldevik.guestapp.core.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer

fun PdfRenderer.Page.renderAndClose(width: Int) =
    use {
        val bitmap = createBitmap(width)
        render(
            bitmap,
            null,
            null,
            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
        )
        bitmap
    }

private fun PdfRenderer.Page.createBitmap(bitmapWidth: Int) =
    Bitmap.createBitmap(
        bitmapWidth,
        (bitmapWidth.toFloat() / width * height).toInt(),
        Bitmap.Config.ARGB_8888,
    ).apply {
        with(Canvas(this)) {
            // The bitmap is filled white first, so the page is rendered over an opaque background.
            drawColor(Color.WHITE)
            drawBitmap(this@apply, 0f, 0f, null)
        }
    }
