/*
 * Lists the payment actions whose lowercase titles become the action value in payment_methods_pay
 * events sent through trackPayEvent.
 */
package com.soldevik.selfextension.analytics

enum class PaymentMethodsAction(val title: String) {
    PAY_WITH_SAVED_CARD("pay_with_saved_card"),
    PAY_WITH_SAVED_BANK_ACCOUNT("pay_with_saved_bank_account"),
    PAY_WITH_NEW_CARD("pay_with_new_card"),
    ADD_BANK_ACCOUNT("add_bank_account"),
    REMOVE_CARD("remove_card"),
    REMOVE_BANK_ACCOUNT("remove_bank_account"),
    SELECT_BANK_TRANSFER("select_bank_transfer"),
}
