/*
 * Pays with a stored card identified by cardId instead of raw card details.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

data class PayWithSavedCardParams(
    override val clientSecret: String,
    val cardId: String
): CardPaymentParams(clientSecret)
