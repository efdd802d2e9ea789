/*
 * Payments-specific analytics event that passes its enum's title string and its metadata, empty by
 * default, up to AnalyticsEvent.
 */
package com.soldevik.payments.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class PaymentsEvent(
    val paymentsEventTitle: PaymentsEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap()
) : AnalyticsEvent(title = paymentsEventTitle.title, eventMetadata = eventMetadata)
