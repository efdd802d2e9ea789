/*
 * Reports promotion page views and the forced-promotion prompt event to the shared analytics
 * tracker. Page views pass the enum's screen title straight through. The prompt event carries the
 * social network's value and the fixed "sure" action as metadata.
 */
package com.soldevik.promotion.analytics

import com.soldevik.enums.SocialNetwork
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.promotion.analytics.PromotionEventTitle.PROMOTION_PROMPT
import com.soldevik.promotion.analytics.PromotionProperties.PROMOTION_ACTION
import com.soldevik.promotion.analytics.PromotionProperties.PROMOTION_PROVIDER_NAME
import javax.inject.Inject

class PromotionAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {
    fun pageView(pageView: PromotionPageViewTitle) {
        analyticsTracker.pageView(AnalyticsPageView(pageView.screenTitle))
    }

    fun trackForcePromoteUsEvent(socialNetwork: SocialNetwork) {
        // The keys are PromotionProperties titles, so the map holds "provider_name" and "action"
        // entries.
        val metadata = mapOf(
            PROMOTION_PROVIDER_NAME.title to socialNetwork.value,
            PROMOTION_ACTION.title to PromotionAction.SURE.title,
        )

        analyticsTracker.track(
            PromotionEvent(
                promotionEventTitle = PROMOTION_PROMPT,
                eventMetadata = metadata,
            ),
        )
    }
}
