/*
 * Immutable screen state: a loading flag, the list of items and an optional dialog.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem

data class PaymentMethodsState(
  val isLoading: Boolean,
  val items: List<PaymentMethodScreenItem>,
  val dialog: PaymentMethodDialog?
)
