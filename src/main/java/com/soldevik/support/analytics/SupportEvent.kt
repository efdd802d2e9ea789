/*
 * Wraps a SupportEventTitle and its metadata as an AnalyticsEvent named by the title's string.
 */
package com.soldevik.support.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class SupportEvent(
    val supportEventTitle: SupportEventTitle,
    override val eventMetadata: Map<String, Any> = mapOf()
) : AnalyticsEvent(supportEventTitle.title, eventMetadata)
