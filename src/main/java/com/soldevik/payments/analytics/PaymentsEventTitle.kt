/*
 * Fixed snake_case event names; changing a string changes the title that every matching
 * PaymentsEvent carries.
 */
package com.soldevik.payments.analytics

enum class PaymentsEventTitle(val title: String) {
    PAYMENT_METHODS_ADD_PAYMENT_METHOD("payment_methods_add_payment_method"),
    PAYMENT_METHODS_REMOVE_PAYMENT_METHOD("payment_methods_remove_payment_method"),
    ADD_CARD_DONE_TAPPED("add_card_done_tapped")
}
