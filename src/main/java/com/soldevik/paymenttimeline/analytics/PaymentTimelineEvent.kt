/*
 * Analytics event named by its event title enum, with metadata that defaults to an empty map.
 */
package com.soldevik.paymenttimeline.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class PaymentTimelineEvent(
    val paymentTimelineEventTitle: PaymentTimelineEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(paymentTimelineEventTitle.title, eventMetadata)
