/*
 * Adapts an AddressEventTitle to AnalyticsEvent, using its string title as the name; metadata
 * defaults to empty.
 */
package com.soldevik.myplace.address.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class AddressEvent(
    val addressEventTitle: AddressEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap()
) : AnalyticsEvent(addressEventTitle.title, eventMetadata)
