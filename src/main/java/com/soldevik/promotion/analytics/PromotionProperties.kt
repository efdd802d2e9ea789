/*
 * Metadata keys that PromotionAnalyticsTracker attaches to promotion events.
 */
package com.soldevik.promotion.analytics

enum class PromotionProperties(val title: String) {
    PROMOTION_PROVIDER_NAME("provider_name"),
    PROMOTION_ACTION("action")
}
