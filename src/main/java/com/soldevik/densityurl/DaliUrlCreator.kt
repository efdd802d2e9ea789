/*
 * Maps a screen density to one of five fixed size suffixes, then hands the base URL plus that
 * suffix, and optionally a photo name, to the wrapped UrlCreator as path segments.
 */
package com.soldevik.densityurl

import com.soldevik.urlcreator.UrlCreator

class DaliUrlCreator(
    private val density: Float,
    private val urlCreator: UrlCreator
) : DynamicUrlCreator {

    override fun createBaseUrl(baseUrl: String): String {
        return urlCreator.createUrl(baseUrl, listOf(densityPath))
    }

    override fun createUrl(baseUrl: String, photoName: String): String {
        return urlCreator.createUrl(
            baseUrl,
            listOf(densityPath, photoName)
        )
    }

    /**
     * Thresholds are checked from highest to lowest and include their bound, so 4.0 gives x768 and
     * 2.5 falls through to x384; anything below 1.5 gives x192.
     */
    private val densityPath: String
        get() = when {
            density >= 4.0 -> XXXHDPI_SUFFIX
            density >= 3.0 -> XXHDPI_SUFFIX
            density >= 2.0 -> XHDPI_SUFFIX
            density >= 1.5 -> HDPI_SUFFIX
            else -> MDPI_SUFFIX
        }

    companion object {

        const val XXXHDPI_SUFFIX = "x768"

        const val XXHDPI_SUFFIX = "x576"

        const val XHDPI_SUFFIX = "x384"

        const val HDPI_SUFFIX = "x288"

        const val MDPI_SUFFIX = "x192"
    }
}
