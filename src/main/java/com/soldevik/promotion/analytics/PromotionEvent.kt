/*
 * Wraps a promotion event title as an analytics event, passing its title string and the metadata,
 * which is empty by default.
 */
package com.soldevik.promotion.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class PromotionEvent(
    val promotionEventTitle: PromotionEventTitle,
    override val eventMetadata: Map<String, Any> = mapOf(),
) : AnalyticsEvent(promotionEventTitle.title, eventMetadata)
