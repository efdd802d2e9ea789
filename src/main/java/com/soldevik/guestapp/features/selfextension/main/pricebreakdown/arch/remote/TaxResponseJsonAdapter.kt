/*
 * Converts one tax entry between JSON and TaxResponse using Moshi's streaming reader and writer.
 * fromJson walks the object key by key and hands each known value to a delegate adapter built once
 * in the constructor. It keeps the values in locals and builds TaxResponse only after the object
 * closes. toJson writes the same six keys in a fixed order, and all six are required and non-null
 * in both directions.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class TaxResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaxResponse>() {

    /**
     * Key order matters: selectName returns the index of the matched name, and the branches in
     * fromJson rely on id being 0 through includedInPayments being 5.
     */
    private val options = JsonReader.Options.of("id", "type", "amount", "currency", "totalAmount", "includedInPayments")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * amount and totalAmount share this adapter, so the Moshi passed in must be able to supply an
     * adapter for BigDecimal.
     */
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "includedInPayments")

    /**
     * The capacity 33 is exactly the length of the text: 21 characters for the prefix with its
     * opening parenthesis, 11 for TaxResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(TaxResponse)").toString()

    override fun fromJson(reader: JsonReader): TaxResponse {
        var id: String? = null
        var type: String? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        var totalAmount: BigDecimal? = null
        var includedInPayments: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with an explicit JSON null fails at once via unexpectedNull. A
            // repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)

                3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)

                4 -> totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)

                5 -> includedInPayments = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includedInPayments", "includedInPayments", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so a key that never appeared is reported here as
        // missingProperty, separate from the null error raised while reading.
        return TaxResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            includedInPayments = includedInPayments ?: throw Util.missingProperty("includedInPayments", "includedInPayments", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TaxResponse?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null, so callers that may pass null
            // need the nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value.totalAmount)
        writer.name("includedInPayments")
        booleanAdapter.toJson(writer, value.includedInPayments)
        writer.endObject()
    }
}
