/*
 * Answers every call from the application's current resources. No value is cached, so a new call
 * reflects the display metrics in effect at that moment.
 */
package com.soldevik.dimensionsprovider

import android.app.Application

class DimensionsProviderImpl(private val application: Application) : DimensionsProvider {

    override fun getScreenWidthInPx(): Int {
        return application.resources.displayMetrics.widthPixels
    }

    override fun getScreenHeightInPx(): Int {
        return application.resources.displayMetrics.heightPixels
    }

    /**
     * Returns the unrounded pixel value of the dimension.
     */
    override fun get(id: Int): Float {
        return application.resources.getDimension(id)
    }

    /**
     * Rounds the dimension to a whole pixel size. A non-zero dimension is never rounded to 0
     * pixels.
     */
    override fun getInPixelSize(id: Int): Int {
        return application.resources.getDimensionPixelSize(id)
    }
}
