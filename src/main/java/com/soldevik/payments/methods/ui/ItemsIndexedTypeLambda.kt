package com.soldevik.payments.methods.ui

// Content type lookup: reads the item but every item shares the null content type.
class ItemsIndexedTypeLambda(private val items: List<*>) : Function1<Int, Any?> {
  public override fun invoke(it: Int): Any? {
    // Only the bounds check on the index matters here, because the read value is discarded.
    items[it]
    return null
  }
}
