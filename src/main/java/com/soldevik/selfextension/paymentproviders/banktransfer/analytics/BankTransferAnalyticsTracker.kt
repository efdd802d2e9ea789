/*
 * Turns bank-transfer screens and actions into calls on the shared AnalyticsTracker. Page views
 * become an AnalyticsPageView titled with the enum's string, and actions become a
 * BankTransferEvent passed to track. No state is kept between calls, so they can be made in any
 * order.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker

class BankTransferAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
) {

    fun pageView(bankTransferPageViewTitle: BankTransferPageViewTitle) {
        analyticsTracker.pageView(
            pageView = AnalyticsPageView(screenTitle = bankTransferPageViewTitle.title),
        )
    }

    fun trackEvent(
        bankTransferEventTitle: BankTransferEventTitle,
    ) {
        val event = BankTransferEvent(
            bankTransferEventTitle = bankTransferEventTitle,
        )
        analyticsTracker.track(event = event)
    }

    /**
     * The call-us and attachment-error events each carry one metadata entry, while trackEvent
     * sends none. For example, SESSION_EXPIRED yields "source" to "session_expired".
     */
    fun trackCallUs(source: BankTransferCallUsSource) {
        val event = BankTransferEvent(
            bankTransferEventTitle = BankTransferEventTitle.CALL_US_TAPPED,
            eventMetadata = mapOf(BankTransferEventProperties.SOURCE.title to source.title),
        )
        analyticsTracker.track(event = event)
    }

    fun trackAttachmentError(bankTransferAttachmentErrorType: BankTransferAttachmentErrorType) {
        val event = BankTransferEvent(
            bankTransferEventTitle = BankTransferEventTitle.ATTACHMENT_ERROR,
            eventMetadata = mapOf(BankTransferEventProperties.TYPE.title to bankTransferAttachmentErrorType.title),
        )
        analyticsTracker.track(event = event)
    }
}
