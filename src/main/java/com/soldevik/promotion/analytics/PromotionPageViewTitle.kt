/*
 * Screen titles that are reported as page views for promotion screens.
 */
package com.soldevik.promotion.analytics

enum class PromotionPageViewTitle(val screenTitle: String) {
    CHANNEL_PROMOTION("Channel Promotion")
}
