/*
 * Delete action for an expired row. Invoking it casts the item to ExpiredPaymentMethod, which
 * throws ClassCastException for other subtypes, and passes its paymentMethod to the callback.
 */
package com.soldevik.payments.methods.ui

import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem

internal class ExpiredDeletePaymentMethodAction(public val onDeletePaymentMethod: (PaymentMethod) -> Unit, public val item: PaymentMethodScreenItem) : Function0<Unit> {
  override fun invoke(): Unit = (onDeletePaymentMethod((item as PaymentMethodScreenItem.ExpiredPaymentMethod).paymentMethod))
}
