/*
 * Copies the id, amount and currency of a PaymentTimelineBreakdownResponse straight into a
 * PaymentTimelineBreakdown; PaymentTimelineMapper uses it for each breakdown item.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PaymentTimelineBreakdownResponse
import javax.inject.Inject

class PaymentTimelineBreakdownMapper @Inject constructor() {

  fun toPaymentTimelineBreakdown(response: PaymentTimelineBreakdownResponse) = PaymentTimelineBreakdown(
      response.id,
      response.amount,
      response.currency
  )
}
