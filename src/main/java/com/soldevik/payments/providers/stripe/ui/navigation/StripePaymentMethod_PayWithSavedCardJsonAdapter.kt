/*
 * Converts a PayWithSavedCard to and from a JSON object holding clientSecret and cardId. Reading
 * takes the keys in any order and skips unknown keys. Both keys must end up non-null before the
 * value is built. Writing emits clientSecret first and then cardId.
 */
package com.soldevik.payments.providers.stripe.ui.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod.PayWithSavedCard

class StripePaymentMethod_PayWithSavedCardJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayWithSavedCard>() {
    /**
     * The index in this list is the when branch number: 0 is clientSecret and 1 is cardId.
     */
    private val options = JsonReader.Options.of("clientSecret", "cardId")

    /**
     * This single String adapter reads and writes both fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clientSecret")

    override fun toString() = "GeneratedJsonAdapter(StripePaymentMethod.PayWithSavedCard)"

    override fun fromJson(reader: JsonReader): PayWithSavedCard = reader.run {
        beginObject()
        var clientSecret: String? = null
        var cardId: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> clientSecret = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "clientSecret",
                    "clientSecret",
                    this
                )
                // A null cardId fails here straight away. A cardId that is absent is caught only
                // after the object ends.
                1 -> cardId = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("cardId", "cardId", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The arguments are checked in order, so {"cardId":"c"} fails on clientSecret, and {} also
        // fails on clientSecret.
        return PayWithSavedCard(
            clientSecret = clientSecret ?: throw Util.missingProperty(
                "clientSecret",
                "clientSecret",
                this
            ),
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayWithSavedCard?): Unit = writer.run {
        if (value_ == null) {
            // Writing null throws, so nullable values need nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("clientSecret")
        stringAdapter.toJson(this, value_.clientSecret)
        name("cardId")
        stringAdapter.toJson(this, value_.cardId)
        endObject()
    }
}
