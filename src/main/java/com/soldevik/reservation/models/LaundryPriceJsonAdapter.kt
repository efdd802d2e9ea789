/*
 * Maps a LaundryPrice to a JSON object with value and currency, and both keys are required.
 * Reading BigDecimal and String goes through adapters resolved from Moshi at construction. The
 * Moshi instance must therefore be able to supply a BigDecimal adapter.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class LaundryPriceJsonAdapter(moshi: Moshi) : JsonAdapter<LaundryPrice>() {

    /**
     * Index 0 is value and index 1 is currency, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "currency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String {
        // 34 is 21 prefix characters plus 12 for LaundryPrice plus 1 for the parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("LaundryPrice").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LaundryPrice {
        var value_: BigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either field throws at once; the error names the property
                    // value__ and the JSON key value.
                    value_ = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence of either key is detected only here, after the object has been fully read.
        return LaundryPrice(
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LaundryPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        bigDecimalAdapter.toJson(writer, value_.value)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
