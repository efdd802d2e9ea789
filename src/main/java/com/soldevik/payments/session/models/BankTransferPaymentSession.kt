/*
 * Session variant for bank transfers that adds the bank transfer code to the charge request id.
 */
package com.soldevik.payments.session.models

data class BankTransferPaymentSession(
    override val chargeRequestId: String,
    val bankTransferCode: String,
) : PaymentSession(chargeRequestId)
