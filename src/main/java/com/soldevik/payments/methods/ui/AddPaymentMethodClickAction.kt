package com.soldevik.payments.methods.ui

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem

internal class AddPaymentMethodClickAction(public val onAddPaymentMethodClick: (PaymentMethodType, PaymentProvider) -> Unit, public val item: PaymentMethodScreenItem) : Function0<Unit> {
  /**
   * Passes the item's method type and provider. The item must be an AddPaymentMethod, otherwise
   * the cast throws ClassCastException.
   */
  override fun invoke(): Unit =
      (onAddPaymentMethodClick((item as PaymentMethodScreenItem.AddPaymentMethod).paymentMethodType,
      (item as PaymentMethodScreenItem.AddPaymentMethod).paymentProvider))
}
