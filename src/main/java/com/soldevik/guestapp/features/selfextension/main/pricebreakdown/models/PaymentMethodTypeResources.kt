/*
 * Pairs each listed PaymentMethodType with the string resource for its label. Lookups go through
 * the resources extension, which falls back to UNDEFINED.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import androidx.annotation.StringRes
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.guestapp.features.selfextension.R

enum class PaymentMethodTypeResources(
    val paymentMethodType: PaymentMethodType,
    @StringRes val textId: Int
) {
  CREDIT_CARD(PaymentMethodType.CREDIT_CARD, R.string.self_extension_main_payment_type_card_payment),
  BANK_TRANSFER(PaymentMethodType.BANK_TRANSFER, R.string.self_extension_main_payment_type_bank_transfer),
  INSTANT_BANK_TRANSFER(PaymentMethodType.INSTANT_BANK_TRANSFER, R.string.self_extension_main_payment_type_instant_bank_transfer),
  /**
   * Carries -1 rather than a string resource id.
   */
  UNDEFINED(PaymentMethodType.UNDEFINED, -1)
}
