/*
 * Turns a per-item contentType function into an index lookup over items.
 */
package com.soldevik.myplace.ui

internal class MyPlaceListItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
