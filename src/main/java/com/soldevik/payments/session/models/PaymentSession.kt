/*
 * Sealed base for every payment session; each subtype overrides chargeRequestId with its own
 * property.
 */
package com.soldevik.payments.session.models

sealed class PaymentSession(
    open val chargeRequestId: String,
)
