/*
 * Payment drawer actions; each title is sent as the action property under the payment_drawer
 * event.
 */
package com.soldevik.paymenttimeline.analytics

enum class PaymentDrawerAction(val title: String) {
    PAY_INSTALLMENT_BUTTON_TAPPED("pay_installment_button_tapped"),
    INVOICE_BUTTON_TAPPED("invoice_button_tapped"),
    VIEW_INVOICES_BUTTON_TAPPED("view_invoices_button_tapped"),
    TRY_AGAIN_TAPPED("try_again_tapped"),
}
