/*
 * Converts StripePaymentNavArgs to and from a JSON object whose only field is paymentMethod,
 * handing the field's value to the Moshi adapter for StripePaymentMethod. Reading walks every name
 * in the object and builds the result only after the closing brace, while writing emits that
 * single key.
 */
package com.soldevik.payments.providers.stripe.ui.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripePaymentNavArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StripePaymentNavArgs>() {

    /**
     * selectName returns index 0 for the paymentMethod key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")

    private val stripePaymentMethodAdapter: JsonAdapter<StripePaymentMethod> =
        moshi.adapter(StripePaymentMethod::class.java, emptySet(), "paymentMethod")

    override fun toString(): String =
        "GeneratedJsonAdapter(StripePaymentNavArgs)".let {
            StringBuilder(
                it.length
            ).append(it).toString()
        }

    override fun fromJson(reader: JsonReader): StripePaymentNavArgs {
        // Stays null until the key is seen; a repeated key overwrites the earlier value.
        var paymentMethod: StripePaymentMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentMethod = stripePaymentMethodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, after the whole object has been read, whereas an explicit
        // JSON null has already thrown at the unexpectedNull check.
        return StripePaymentNavArgs(
            paymentMethod = paymentMethod ?: throw Util.missingProperty(
                "paymentMethod",
                "paymentMethod",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripePaymentNavArgs?) {
        // Writing a null value needs the adapter to be wrapped with nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("paymentMethod")
        stripePaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }
}
