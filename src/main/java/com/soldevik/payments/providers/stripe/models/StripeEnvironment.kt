package com.soldevik.payments.providers.stripe.models

/**
 * The Google Pay environment that Stripe payments run in, as the build settings name it.
 */
enum class StripeEnvironment(val value: String) {
    TEST("test"),
    PRODUCTION("production")
}

object StripeEnvironmentMapper {
    /**
     * Case-insensitive; an unknown value gives null.
     */
    fun fromValue(value: String?): StripeEnvironment? =
        StripeEnvironment.entries.firstOrNull { it.value.equals(value, true) }
}
