/*
 * Builds a StripePaymentKeys whose clientSecret defaults to the literal "clientSecret".
 */
package com.soldevik.payments.providers.stripe.models

fun createStripePaymentKeys(
    clientSecret: String = "clientSecret",
): StripePaymentKeys {
    return StripePaymentKeys(
        clientSecret = clientSecret
    )
}
