/*
 * Add-bank-account row parts for payload rebind; BANK_LABEL redraws the caption.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

enum class AddInstantBankTransferAccountPaymentMethodItemPayload {
    AMOUNT,
    TITLE,
    BANK_LABEL,
}
