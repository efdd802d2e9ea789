/*
 * Contract for reading the screen size in pixels and dimension resources by id.
 */
package com.soldevik.dimensionsprovider

interface DimensionsProvider {

    fun getScreenWidthInPx(): Int

    fun getScreenHeightInPx(): Int

    fun get(id: Int): Float

    fun getInPixelSize(id: Int): Int
}
