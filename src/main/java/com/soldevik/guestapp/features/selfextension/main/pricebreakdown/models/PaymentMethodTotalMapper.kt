/*
 * Copies a PaymentMethodTotalResponse's four fields one-to-one into a PaymentMethodTotal,
 * converting and checking nothing; the empty injected constructor lets DI supply it.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PaymentMethodTotalResponse
import javax.inject.Inject

class PaymentMethodTotalMapper @Inject constructor() {

  fun map(response: PaymentMethodTotalResponse) = with(response) {
    PaymentMethodTotal(
        paymentMethodType,
        convenienceFeePercentage,
        currency,
        totalAmount
    )
  }
}
