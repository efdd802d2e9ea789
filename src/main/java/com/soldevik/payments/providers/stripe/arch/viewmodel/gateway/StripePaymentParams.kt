/*
 * Sealed base that gives every payment parameter type a client secret.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

sealed class StripePaymentParams(open val clientSecret: String)
