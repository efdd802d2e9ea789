/*
 * Turns a PaymentTimelineResponse into a PaymentTimeline by copying amount, currency and due date
 * and mapping each breakdown entry through the injected PaymentTimelineBreakdownMapper in list
 * order; an empty breakdown stays empty.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PaymentTimelineResponse
import javax.inject.Inject

class PaymentTimelineMapper @Inject constructor(
    private val paymentTimelineBreakdownMapper: PaymentTimelineBreakdownMapper
) {

  fun toPaymentTimeline(response: PaymentTimelineResponse) = PaymentTimeline(
      response.amount,
      response.currency,
      response.dueDate,
      response.breakdown.map { paymentTimelineBreakdownMapper.toPaymentTimelineBreakdown(it) }
  )
}
