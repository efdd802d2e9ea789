/*
 * Flags naming which saved-card fields changed: title, brand icon, amount.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

enum class SavedCardPaymentMethodItemPayload {
    TITLE, ICON, AMOUNT
}
