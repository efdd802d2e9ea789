/*
 * Invoices-list actions whose title becomes the tracked event's action value.
 */
package com.soldevik.paymenttimeline.analytics

enum class InvoicesListAction(val title: String) {
    INVOICE_TAPPED("invoice_tapped")
}
