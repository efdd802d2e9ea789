/*
 * Session variant for Plaid payments, holding only the charge request id.
 */
package com.soldevik.payments.session.models

data class PlaidPaymentSession(
    override val chargeRequestId: String,
) : PaymentSession(chargeRequestId)
