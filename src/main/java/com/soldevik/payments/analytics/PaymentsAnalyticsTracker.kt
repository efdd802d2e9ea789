/*
 * Turns payment screen actions into calls on the wrapped AnalyticsTracker. A page view sends a
 * PaymentsPageViewTitle's text as the screen title. Each track method builds a one-entry metadata
 * map keyed by a PaymentsProperties title, wraps it in a PaymentsEvent with a fixed
 * PaymentsEventTitle, and passes it to track.
 */
package com.soldevik.payments.analytics

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker

class PaymentsAnalyticsTracker(private val analyticsTracker: AnalyticsTracker) {
    fun pageView(paymentsPageViewTitle: PaymentsPageViewTitle) {
        analyticsTracker.pageView(pageView = AnalyticsPageView(screenTitle = paymentsPageViewTitle.title))
    }

    fun trackPaymentMethodsAddPaymentMethod(
        paymentMethodType: PaymentMethodType
    ) {
        // The key is the plain string title, and the value is the type's value property rather
        // than the enum constant.
        val eventMetadata = mapOf<String, Any>(
            PaymentsProperties.TYPE.title to paymentMethodType.value
        )

        val paymentsEvent = PaymentsEvent(
            paymentsEventTitle = PaymentsEventTitle.PAYMENT_METHODS_ADD_PAYMENT_METHOD,
            eventMetadata = eventMetadata
        )

        analyticsTracker.track(paymentsEvent)
    }

    fun trackPaymentMethodsRemovePaymentMethod(
        paymentMethodType: PaymentMethodType
    ) {
        val eventMetadata = mapOf<String, Any>(
            PaymentsProperties.TYPE.title to paymentMethodType.value
        )

        val paymentsEvent = PaymentsEvent(
            paymentsEventTitle = PaymentsEventTitle.PAYMENT_METHODS_REMOVE_PAYMENT_METHOD,
            eventMetadata = eventMetadata
        )

        analyticsTracker.track(paymentsEvent)
    }

    fun trackAddCardDoneTapped(
        saveCard: Boolean
    ) {
        // The Boolean is stored unchanged under the saveCard key, which is why the map's value
        // type is Any.
        val eventMetadata = mapOf<String, Any>(
            PaymentsProperties.SAVE_CARD.title to saveCard
        )

        val paymentsEvent = PaymentsEvent(
            paymentsEventTitle = PaymentsEventTitle.ADD_CARD_DONE_TAPPED,
            eventMetadata = eventMetadata
        )

        analyticsTracker.track(paymentsEvent)
    }
}
