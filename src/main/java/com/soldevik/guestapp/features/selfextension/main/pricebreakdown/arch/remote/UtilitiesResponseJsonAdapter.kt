/*
 * Converts UtilitiesResponse to and from a JSON object with six keys. One delegate adapter is
 * resolved per distinct type, and the delegates are shared across fields of that type. fromJson
 * collects values into nullable locals while scanning keys, then requires all six before
 * constructing the response. A nested breakdown array is handed whole to the list delegate.
 * Unknown keys are skipped, and nulls or missing keys throw.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class UtilitiesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UtilitiesResponse>() {
    /**
     * Name positions 0 to 5 must line up with the branch numbers in fromJson's when.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "amount", "currency", "totalAmount", "breakdown",
            "includedInPayments")

    /**
     * This one delegate serves both id and currency, just as bigDecimalAdapter below serves both
     * amount and totalAmount.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Built from a parameterized List<UtilitiesBreakdownResponse> type, so Moshi reads a JSON
     * array and decodes each element with the adapter it resolves for UtilitiesBreakdownResponse.
     */
    private val listOfUtilitiesBreakdownResponseAdapter:
    JsonAdapter<List<UtilitiesBreakdownResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UtilitiesBreakdownResponse::class.java), emptySet(), "breakdown")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "includedInPayments")

    /**
     * Capacity 39 equals the label length: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UtilitiesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UtilitiesResponse {
        var id: String? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        var totalAmount: BigDecimal? = null
        var breakdown: List<UtilitiesBreakdownResponse>? = null
        var includedInPayments: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown key, and both its name and value are skipped. A
            // repeated known key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                3 -> totalAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                4 -> breakdown = listOfUtilitiesBreakdownResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("breakdown", "breakdown", reader)
                5 -> includedInPayments = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("includedInPayments", "includedInPayments",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject, so input key order does not matter. The
        // first missing key, in this listed order, is the one reported.
        return UtilitiesResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            totalAmount =
                    totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
                    reader),
            breakdown = breakdown ?: throw Util.missingProperty("breakdown", "breakdown", reader),
            includedInPayments = includedInPayments
                    ?: throw Util.missingProperty("includedInPayments", "includedInPayments",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UtilitiesResponse?) {
        // A null response is rejected here, so JSON null needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value_.totalAmount)
        writer.name("breakdown")
        listOfUtilitiesBreakdownResponseAdapter.toJson(writer, value_.breakdown)
        writer.name("includedInPayments")
        booleanAdapter.toJson(writer, value_.includedInPayments)
        writer.endObject()
    }
}
