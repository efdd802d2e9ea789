/*
 * Add-card row parts a payload-only rebind can refresh individually.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

enum class AddCardPaymentMethodItemPayload {
    AMOUNT,
    TITLE,
}
