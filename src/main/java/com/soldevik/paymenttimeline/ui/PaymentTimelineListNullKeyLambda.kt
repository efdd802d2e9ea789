/*
 * A key function that ignores its argument and always returns null.
 */
package com.soldevik.paymenttimeline.ui

object PaymentTimelineListNullKeyLambda : Function1<Any?, Nothing?> {
  override operator fun invoke(item: Any?): Nothing? {
    return null
  }
}
