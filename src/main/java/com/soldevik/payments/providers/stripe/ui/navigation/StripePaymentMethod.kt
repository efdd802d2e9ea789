/*
 * Describes the three ways a Stripe payment can be made. Each carries the client secret, and each
 * is marked for JSON conversion. A value can then be written as text and read back as the same
 * subclass, chosen by a label.
 */
package com.soldevik.payments.providers.stripe.ui.navigation

import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

/**
 * The label key is "type", which is the key the polymorphic adapter reads. Each subclass's
 * TypeLabel string must equal the string registered for that subclass there.
 */
@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class StripePaymentMethod(open val clientSecret: String) {

    @TypeLabel("AddCardAndPay")
    @JsonClass(generateAdapter = true)
    data class AddCardAndPay(
        override val clientSecret: String,
        val number: String,
        val expMonth: Int,
        val expYear: Int,
        val cvc: String,
        val saveCard: Boolean,
    ) : StripePaymentMethod(clientSecret)

    @TypeLabel("PayWithSavedCard")
    @JsonClass(generateAdapter = true)
    data class PayWithSavedCard(
        override val clientSecret: String,
        val cardId: String,
    ) : StripePaymentMethod(clientSecret)

    @TypeLabel("PayWithGooglePay")
    @JsonClass(generateAdapter = true)
    data class PayWithGooglePay(
        override val clientSecret: String,
    ) : StripePaymentMethod(clientSecret)
}
