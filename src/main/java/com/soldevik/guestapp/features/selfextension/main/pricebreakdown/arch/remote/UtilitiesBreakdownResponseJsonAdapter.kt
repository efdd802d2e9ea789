/*
 * Converts JSON objects with type, paidBy, amount and currency keys to and from
 * UtilitiesBreakdownResponse. Each field goes through a delegate adapter that Moshi resolves once,
 * at construction. fromJson matches each key against options to pick a delegate, keeps the value
 * in a local, and builds the response only after the object ends. toJson writes the four fields in
 * a fixed order. Unknown keys are skipped, but a JSON null or an absent key for any of the four
 * fields throws.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.selfextension.UtilitiesBreakdownPaidBy
import com.soldevik.enums.selfextension.UtilitiesBreakdownType
import java.math.BigDecimal

class UtilitiesBreakdownResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UtilitiesBreakdownResponse>() {
    /**
     * The position of each name here is its branch number in fromJson's when, so reordering or
     * inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "paidBy", "amount", "currency")

    private val utilitiesBreakdownTypeAdapter: JsonAdapter<UtilitiesBreakdownType> =
            moshi.adapter(UtilitiesBreakdownType::class.java, emptySet(), "type")

    private val utilitiesBreakdownPaidByAdapter: JsonAdapter<UtilitiesBreakdownPaidBy> =
            moshi.adapter(UtilitiesBreakdownPaidBy::class.java, emptySet(), "paidBy")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Capacity 48 is exactly the label's length: 21 characters for the prefix, 26 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UtilitiesBreakdownResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UtilitiesBreakdownResponse {
        var type: UtilitiesBreakdownType? = null
        var paidBy: UtilitiesBreakdownPaidBy? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 to 3 for a listed key and -1 otherwise. A repeated key
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> type = utilitiesBreakdownTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> paidBy = utilitiesBreakdownPaidByAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paidBy", "paidBy", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object is read, so keys may come in any
        // order. A local that is still null means its key never appeared.
        return UtilitiesBreakdownResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            paidBy = paidBy ?: throw Util.missingProperty("paidBy", "paidBy", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UtilitiesBreakdownResponse?) {
        // This adapter rejects a null value, so nullable output has to go through a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        utilitiesBreakdownTypeAdapter.toJson(writer, value_.type)
        writer.name("paidBy")
        utilitiesBreakdownPaidByAdapter.toJson(writer, value_.paidBy)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
