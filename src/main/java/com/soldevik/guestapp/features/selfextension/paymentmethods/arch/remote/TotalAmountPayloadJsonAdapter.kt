/*
 * Reads and writes TotalAmountPayload as a two-key JSON object through Moshi, delegating the
 * amount to a BigDecimal adapter and the currency to a String adapter. fromJson collects both
 * values while scanning the keys, then builds the payload once the object is closed. Each field
 * fails in one of two ways: a JSON null fails at the key itself, and a key that never appears
 * fails after the scan. toJson writes value and then currency.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("DEPRECATION")
public class TotalAmountPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<TotalAmountPayload>() {
    /**
     * Index 0 is value and index 1 is currency; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "currency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currency")

    /**
     * 40 is 21 characters for the prefix and opening parenthesis, 18 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TotalAmountPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): TotalAmountPayload {
        // The doubled underscore keeps this local apart from the value_ parameter of toJson and
        // from the payload's value field.
        var value__: BigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value__ = bigDecimalAdapter.fromJson(reader)
                    if (value__ == null) {
                        // The error names the local value__ alongside the JSON key value.
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked with the elvis operator because either key may be missing from
        // the object.
        return TotalAmountPayload(
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TotalAmountPayload?) {
        // Writing null requires wrapping this adapter with nullSafe.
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
