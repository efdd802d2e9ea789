/*
 * Flags naming which start-bank-transfer fields changed: amount, title, notice.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

enum class StartBankTransferPaymentMethodItemPayload {
    AMOUNT, TITLE, NOTICE
}
