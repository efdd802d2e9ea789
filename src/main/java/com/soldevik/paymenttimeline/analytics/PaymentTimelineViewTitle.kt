/*
 * Page names for page views, in readable form unlike the snake_case event titles.
 */
package com.soldevik.paymenttimeline.analytics

enum class PaymentTimelineViewTitle(val title: String) {
    PAYMENT_TIMELINE("Payment Timeline"),
    PAYMENT_DRAWER("Payment Drawer"),
    INVOICES_LIST("Invoices List")
}
