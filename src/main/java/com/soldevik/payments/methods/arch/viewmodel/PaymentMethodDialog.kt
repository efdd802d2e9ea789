/*
 * Lists the two dialog kinds: confirming a deletion and adding a new account.
 */
package com.soldevik.payments.methods.arch.viewmodel

enum class PaymentMethodDialog {
    CONFIRM_DELETION,
    ADD_NEW_ACCOUNT,
}
