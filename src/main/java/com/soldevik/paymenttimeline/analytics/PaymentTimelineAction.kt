/*
 * Payment timeline actions; each title, not the enum name, is sent as the action property of a
 * payment_timeline event.
 */
package com.soldevik.paymenttimeline.analytics

enum class PaymentTimelineAction(val title: String) {
    PAY_INSTALLMENT_BUTTON_TAPPED("pay_installment_button_tapped"),
    INVOICE_BUTTON_TAPPED("installment_tapped"),
    INVOICES_TAPPED("invoices_tapped"),
    FAQ_TAPPED("faq_tapped"),
    INCOMPLETE_TAPPED("incomplete_tapped"),
    COMPLETE_TAPPED("complete_tapped"),
    TRY_AGAIN_TAPPED("try_again_tapped"),
}
