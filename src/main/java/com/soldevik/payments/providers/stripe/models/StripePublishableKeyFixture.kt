/*
 * Builds a StripePublishableKey whose key defaults to the literal "key".
 */
package com.soldevik.payments.providers.stripe.models

fun createStripePublishableKey(
    key: String = "key",
): StripePublishableKey {
    return StripePublishableKey(
        key = key
    )
}
