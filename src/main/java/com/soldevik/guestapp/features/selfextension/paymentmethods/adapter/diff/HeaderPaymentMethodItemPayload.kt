/*
 * Header row parts for payload rebind; TITLE reruns full bind.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

enum class HeaderPaymentMethodItemPayload {
    TITLE,
}
