/*
 * Event names; each one selects the screen an action event is filed under.
 */
package com.soldevik.paymenttimeline.analytics

enum class PaymentTimelineEventTitle(val title: String) {
    PAYMENT_TIMELINE("payment_timeline"),
    PAYMENT_DRAWER("payment_drawer"),
    INVOICES_LIST("invoices_list"),
}
