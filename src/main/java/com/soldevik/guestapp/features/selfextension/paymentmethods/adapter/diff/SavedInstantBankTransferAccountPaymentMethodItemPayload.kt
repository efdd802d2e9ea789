/*
 * Flags naming which saved bank-account fields changed: amount, account info.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

enum class SavedInstantBankTransferAccountPaymentMethodItemPayload {
    AMOUNT, BANK_INFO
}
