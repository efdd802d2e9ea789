/*
 * Select action for a swipeable saved row. Invoke casts the item to SwipeablePaymentMethod, which
 * throws ClassCastException otherwise, and passes its paymentMethod to the callback.
 */
package com.soldevik.payments.methods.ui

import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem

internal class SwipeableSelectPaymentMethodAction(public val onSelectPaymentMethod: (PaymentMethod) -> Unit, public val item: PaymentMethodScreenItem) : Function0<Unit> {
  override fun invoke(): Unit = (onSelectPaymentMethod((item as PaymentMethodScreenItem.SwipeablePaymentMethod).paymentMethod))
}
