/*
 * Promotion analytics event names; PROMOTION_PROMPT is sent as "rate_us".
 */
package com.soldevik.promotion.analytics

enum class PromotionEventTitle(val title: String) {
    PROMOTION_PROMPT("rate_us")
}
