/*
 * Reads and writes any StripePaymentMethod by handing the work to one inner polymorphic Moshi
 * adapter. That adapter picks the subclass from the object's "type" field and calls the subclass's
 * own adapter from the given Moshi. The inner adapter is built once per instance, and both methods
 * only forward to it.
 */
package com.soldevik.payments.providers.stripe.ui.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod.AddCardAndPay
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod.PayWithGooglePay
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod.PayWithSavedCard

class StripePaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<StripePaymentMethod>() {
    /**
     * These labels must match the TypeLabel strings on the subclasses. Without a fallback, an
     * object whose "type" is missing or not listed here fails to decode. The cast narrows the
     * result of create to this sealed type.
     */
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(
        StripePaymentMethod::class.java,
        "type",
    ).withSubtype(AddCardAndPay::class.java, "AddCardAndPay")
        .withSubtype(PayWithGooglePay::class.java, "PayWithGooglePay")
        .withSubtype(PayWithSavedCard::class.java, "PayWithSavedCard").create(
            StripePaymentMethod::class.java, emptySet(), moshi
        ) as JsonAdapter<StripePaymentMethod>

    override fun fromJson(reader: JsonReader) = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: StripePaymentMethod?) =
        runtimeAdapter.toJson(writer, value)
}
