/*
 * Turns payment timeline page views and user actions into calls on the shared AnalyticsTracker.
 * Page views pass a view title straight through. Each of the three track methods wraps its
 * action's title in a one-entry map keyed "action". It then sends that map as a
 * PaymentTimelineEvent whose name picks the screen, so one action string can appear under several
 * screens.
 */
package com.soldevik.paymenttimeline.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

class PaymentTimelineAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {

    /**
     * Sends the readable title, for example "Payment Drawer", as the page name.
     */
    fun pageView(pageViewTitle: PaymentTimelineViewTitle) {
        analyticsTracker.pageView(AnalyticsPageView(pageViewTitle.title))
    }

    fun trackPaymentTimelineAction(action: PaymentTimelineAction) {
        val eventProperties = mapOf(
            PaymentTimelineProperties.ACTION.title to action.title,
        )

        val event = PaymentTimelineEvent(
            paymentTimelineEventTitle = PaymentTimelineEventTitle.PAYMENT_TIMELINE,
            eventMetadata = eventProperties,
        )
        analyticsTracker.track(event)
    }

    fun trackPaymentDrawerAction(action: PaymentDrawerAction) {
        val eventProperties = mapOf(
            PaymentTimelineProperties.ACTION.title to action.title,
        )

        val event = PaymentTimelineEvent(
            paymentTimelineEventTitle = PaymentTimelineEventTitle.PAYMENT_DRAWER,
            eventMetadata = eventProperties,
        )
        analyticsTracker.track(event)
    }

    fun trackInvoicesListAction(action: InvoicesListAction) {
        val eventProperties = mapOf(
            PaymentTimelineProperties.ACTION.title to action.title,
        )

        val event = PaymentTimelineEvent(
            paymentTimelineEventTitle = PaymentTimelineEventTitle.INVOICES_LIST,
            eventMetadata = eventProperties,
        )
        analyticsTracker.track(event)
    }
}
