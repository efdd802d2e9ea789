/*
 * Streams TotalsResponse to and from a JSON object through Moshi, using one adapter for the grand
 * total and a single shared adapter for all three string-keyed TotalResponse maps. fromJson fills
 * nullable locals key by key, skips unknown names and builds the result only after the closing
 * brace, so each of the four keys must appear with a non-null value. Each nested TotalResponse
 * goes through the map adapter, which relies on the TotalResponse adapter the Moshi instance
 * supplies.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TotalsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TotalsResponse>() {
    /**
     * The when below depends on this order: grandTotal is 0, recurringAmounts 1,
     * totalRecurringAmounts 2 and totalNonRecurringAmounts 3, and any other name is -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("grandTotal",
            "recurringAmounts",
            "totalRecurringAmounts",
            "totalNonRecurringAmounts")

    private val grandTotalResponseAdapter: JsonAdapter<GrandTotalResponse> =
        moshi.adapter<GrandTotalResponse>(GrandTotalResponse::class.java, emptySet(),
                "grandTotal")

    /**
     * One instance serves three keys because they share the same Map<String, TotalResponse> type
     * with no qualifiers; the field name argument names only the first of them.
     */
    private val mapOfStringTotalResponseAdapter: JsonAdapter<Map<String, TotalResponse>> =
        moshi.adapter<Map<String, TotalResponse>>(Types.newParameterizedType(Map::class.java,
                String::class.java, TotalResponse::class.java), emptySet(), "recurringAmounts")

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(TotalsResponse)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("TotalsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): TotalsResponse{
        var grandTotal: GrandTotalResponse? = null
        var recurringAmounts: Map<String, TotalResponse>? = null
        var totalRecurringAmounts: Map<String, TotalResponse>? = null
        var totalNonRecurringAmounts: Map<String, TotalResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If grandTotal appears twice, the second value replaces the first; a JSON null
                // throws unexpectedNull immediately.
                0 -> grandTotal = grandTotalResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("grandTotal", "grandTotal", reader)
                1 -> recurringAmounts =
                        mapOfStringTotalResponseAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("recurringAmounts",
                                        "recurringAmounts", reader)
                // Same adapter as recurringAmounts, but the result goes to its own local, so the
                // three maps never mix.
                2 -> totalRecurringAmounts =
                        mapOfStringTotalResponseAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("totalRecurringAmounts",
                                        "totalRecurringAmounts", reader)
                3 -> totalNonRecurringAmounts =
                        mapOfStringTotalResponseAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("totalNonRecurringAmounts",
                                        "totalNonRecurringAmounts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, hence skipName before
                    // skipValue, which discards an extra key together with its value, however
                    // deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys surface only here, checked in argument order, so an object lacking both
        // grandTotal and recurringAmounts reports grandTotal.
        return TotalsResponse(
                grandTotal = grandTotal ?: throw Util.missingProperty("grandTotal",
                        "grandTotal", reader),
                recurringAmounts = recurringAmounts ?: throw
                        Util.missingProperty("recurringAmounts", "recurringAmounts",
                        reader),
                totalRecurringAmounts = totalRecurringAmounts ?: throw
                        Util.missingProperty("totalRecurringAmounts", "totalRecurringAmounts",
                        reader),
                totalNonRecurringAmounts = totalNonRecurringAmounts ?: throw
                        Util.missingProperty("totalNonRecurringAmounts",
                                "totalNonRecurringAmounts", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: TotalsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always carries all four keys in this fixed order, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("grandTotal")
        grandTotalResponseAdapter.toJson(writer, value_.grandTotal)
        writer.name("recurringAmounts")
        mapOfStringTotalResponseAdapter.toJson(writer, value_.recurringAmounts)
        writer.name("totalRecurringAmounts")
        mapOfStringTotalResponseAdapter.toJson(writer, value_.totalRecurringAmounts)
        writer.name("totalNonRecurringAmounts")
        mapOfStringTotalResponseAdapter.toJson(writer, value_.totalNonRecurringAmounts)
        writer.endObject()
    }
}
