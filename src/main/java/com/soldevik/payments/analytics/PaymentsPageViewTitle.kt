/*
 * Readable screen titles that PaymentsAnalyticsTracker sends as page-view screen titles.
 */
package com.soldevik.payments.analytics

enum class PaymentsPageViewTitle(val title: String) {
    PAYMENT_METHODS("Payment methods"),
    ADD_CARD("Add card details")
}
