/*
 * Wraps a BankTransferEventTitle as an AnalyticsEvent whose title is the enum's string, with
 * metadata defaulting to an empty map.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class BankTransferEvent(
    val bankTransferEventTitle: BankTransferEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(
    title = bankTransferEventTitle.title,
    eventMetadata = eventMetadata,
)
