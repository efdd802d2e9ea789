/*
 * Holds the client secret, raw card details and a saveCard flag for a new-card payment.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

data class PayWithNewCardParams(
    override val clientSecret: String,
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String,
    val saveCard: Boolean
): CardPaymentParams(clientSecret)
