/*
 * Turns self-extension screen visits and user taps into page views and events for the shared
 * AnalyticsTracker. Each method builds one SelfExtensionEvent or AnalyticsPageView and hands it
 * straight to the tracker. The class keeps no state of its own, so its methods may be called in
 * any order. Event names come from SelfExtensionEventTitle and metadata keys from
 * SelfExtensionEventProperties. The metadata values come from the action enums' titles.
 */
package com.soldevik.selfextension.analytics

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker

class SelfExtensionAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
) {
    /**
     * Page views carry only the enum's readable value as the screen title, so PRICE_BREAKDOWN
     * sends "Self Extension Review".
     */
    fun pageView(title: SelfExtensionPageViewTitle) {
        val pageView = AnalyticsPageView(screenTitle = title.value)
        analyticsTracker.pageView(pageView)
    }

    fun trackAvailabilityErrorCallUsTapped() {
        val event = SelfExtensionEvent(
            selfExtensionEventTitle = SelfExtensionEventTitle.AVAILABILITY_ERROR_CALL_US_TAPPED,
        )
        analyticsTracker.track(event)
    }

    fun trackDateSelectionEvent(action: SelfExtensionCalendarAction) {
        val event = SelfExtensionEvent(
            selfExtensionEventTitle = SelfExtensionEventTitle.CALENDAR,
            eventMetadata = mapOf(
                SelfExtensionEventProperties.ACTION.title to action.title,
            ),
        )
        analyticsTracker.track(event)
    }

    fun trackPriceBreakdownEvent(action: SelfExtensionReviewAction) {
        val event = SelfExtensionEvent(
            selfExtensionEventTitle = SelfExtensionEventTitle.REVIEW,
            eventMetadata = mapOf(
                SelfExtensionEventProperties.ACTION.title to action.title,
            ),
        )
        analyticsTracker.track(event)
    }

    /**
     * Fixes the action to try_again under the review error event, so callers pass no argument.
     */
    fun trackPriceBreakdownTryAgainEvent() {
        val event = SelfExtensionEvent(
            selfExtensionEventTitle = SelfExtensionEventTitle.REVIEW_ERROR,
            eventMetadata = mapOf(
                SelfExtensionEventProperties.ACTION.title to SelfExtensionReviewErrorAction.TRY_AGAIN.title,
            ),
        )
        analyticsTracker.track(event)
    }

    /**
     * Sends both action and intent, so PAY_WITH_NEW_CARD with SELF_EXTENSION gives
     * payment_methods_pay with action pay_with_new_card and intent self_extension.
     */
    fun trackPayEvent(action: PaymentMethodsAction, intent: PaymentMethodsEventIntent) {
        val event = SelfExtensionEvent(
            selfExtensionEventTitle = SelfExtensionEventTitle.PAYMENT_METHODS,
            eventMetadata = mapOf(
                SelfExtensionEventProperties.ACTION.title to action.title,
                SelfExtensionEventProperties.INTENT.title to intent.title,
            ),
        )
        analyticsTracker.track(event)
    }

    /**
     * The metadata value is the raw Boolean rather than a string, which the Map of String to Any
     * allows.
     */
    fun trackAddCardEvent(isSaved: Boolean) {
        val event = SelfExtensionEvent(
            selfExtensionEventTitle = SelfExtensionEventTitle.PAYMENT_METHODS_ADD_CARD,
            eventMetadata = mapOf(
                SelfExtensionEventProperties.FUTURE_USAGE.title to isSaved,
            ),
        )
        analyticsTracker.track(event)
    }

    /**
     * Logged under the same review title as trackPriceBreakdownEvent, differing only by action
     * select_plan and the extra type key holding installments.value.
     */
    fun trackSelectPlan(installments: Installments) {
        val event = SelfExtensionEvent(
            selfExtensionEventTitle = SelfExtensionEventTitle.REVIEW,
            eventMetadata = mapOf(
                SelfExtensionEventProperties.ACTION.title to SelfExtensionReviewAction.SELECT_PLAN.title,
                SelfExtensionEventProperties.TYPE.title to installments.value,
            ),
        )
        analyticsTracker.track(event)
    }
}
