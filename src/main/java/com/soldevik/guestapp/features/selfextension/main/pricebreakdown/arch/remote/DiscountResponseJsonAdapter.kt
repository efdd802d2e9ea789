/*
 * Reads and writes DiscountResponse with Moshi under the JSON names amount and currency. fromJson
 * fills nullable locals while scanning the object and skips unknown names. It builds the result
 * only after the closing brace and throws if either field was absent or null. toJson writes
 * amount, then currency.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class DiscountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi instance passed in must have one
     * added, or this lookup fails when the adapter is constructed.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "currency")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DiscountResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscountResponse {
        var amount: BigDecimal? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against options: 0 is amount and 1 is currency. -1 is any other
            // key, which is skipped together with its value so parsing resumes at the next key.
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency", "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscountResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
