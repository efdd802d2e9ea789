/*
 * Key function that ignores its item and always returns null.
 */
package com.soldevik.myplace.ui

internal object MyPlaceListNullKey : Function1<Any?, Any?> {
  override fun invoke(item: Any?): Any? {
    return null
  }
}
