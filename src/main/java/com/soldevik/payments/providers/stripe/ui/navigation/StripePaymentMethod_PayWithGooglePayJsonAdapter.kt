/*
 * Converts a PayWithGooglePay to and from a JSON object whose only known key is clientSecret.
 * Reading skips any other key and requires clientSecret to be present and non-null. Writing emits
 * that single key.
 */
package com.soldevik.payments.providers.stripe.ui.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod.PayWithGooglePay

class StripePaymentMethod_PayWithGooglePayJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayWithGooglePay>() {
    /**
     * The index 0 returned by selectName refers to clientSecret. Any other name gives -1 and is
     * skipped.
     */
    private val options = JsonReader.Options.of("clientSecret")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clientSecret")

    override fun toString() = "GeneratedJsonAdapter(StripePaymentMethod.PayWithGooglePay)"

    override fun fromJson(reader: JsonReader): PayWithGooglePay = reader.run {
        beginObject()
        var clientSecret: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                // A JSON null here throws at once, and a repeated key keeps its last value.
                0 -> clientSecret = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "clientSecret",
                    "clientSecret",
                    this
                )
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // If the object was empty or held only unknown keys, this throws a missing-property error
        // for clientSecret.
        return PayWithGooglePay(clientSecret = clientSecret ?: throw Util.missingProperty(
            "clientSecret",
            "clientSecret",
            this
        ))
    }

    override fun toJson(writer: JsonWriter, value_: PayWithGooglePay?): Unit = writer.run {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("clientSecret")
        stringAdapter.toJson(this, value_.clientSecret)
        endObject()
    }
}
