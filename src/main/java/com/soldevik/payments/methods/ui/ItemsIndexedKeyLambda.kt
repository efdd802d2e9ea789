package com.soldevik.payments.methods.ui

// Maps a list position to the key computed from the index and the item at it.
class ItemsIndexedKeyLambda(private val key: Function2<Int, Any?, Any>, private val items: List<*>) : Function1<Int, Any> {
  /**
   * An out-of-range index throws. The key function receives the raw element, which may be null.
   */
  public override fun invoke(index: Int): Any = (key(index, items[index]))
}
