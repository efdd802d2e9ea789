/*
 * Loader row parts for payload rebind; DESCRIPTION reruns full bind.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

enum class LoaderPaymentMethodItemPayload {
    DESCRIPTION,
}
