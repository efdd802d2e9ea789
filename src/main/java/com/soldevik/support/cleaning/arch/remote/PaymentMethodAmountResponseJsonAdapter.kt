/*
 * Converts PaymentMethodAmountResponse to and from JSON using Moshi's streaming reader and writer.
 * fromJson collects the four fields in any order, rejects an explicit null right away, skips
 * unknown keys, and after the object ends requires that all four fields appeared. toJson writes
 * the four keys in a fixed order and refuses a null value.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentMethodAmountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodAmountResponse>() {
    /**
     * The order here sets the indices selectName returns: 0 type, 1 fee, 2 feePercentage, 3
     * totalAmount, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "fee",
        "feePercentage",
        "totalAmount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * One BigDecimal adapter serves fee, feePercentage and totalAmount in both reading and
     * writing.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "fee"
    )

    /**
     * The 49 is only the StringBuilder's initial capacity; the text is built by the appends.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PaymentMethodAmountResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodAmountResponse {
        reader.beginObject()
        var type: String? = null
        var fee: BigDecimal? = null
        var feePercentage: BigDecimal? = null
        var totalAmount: BigDecimal? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which falls to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here with unexpectedNull, distinct from
                    // the missingProperty error for an absent key.
                    if (type == null) throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }

                1 -> {
                    fee = bigDecimalAdapter.fromJson(reader)
                    if (fee == null) throw Util.unexpectedNull(
                        "fee", "fee",
                        reader
                    )
                }

                2 -> {
                    feePercentage = bigDecimalAdapter.fromJson(reader)
                    if (feePercentage == null) throw Util.unexpectedNull(
                        "feePercentage",
                        "feePercentage", reader
                    )
                }

                3 -> {
                    totalAmount = bigDecimalAdapter.fromJson(reader)
                    if (totalAmount == null) throw Util.unexpectedNull(
                        "totalAmount",
                        "totalAmount", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the next hasNext/selectName
                    // would read the leftover value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key just overwrites the earlier value; a key never seen stays null, e.g.
        // {"type":"card","fee":1,"totalAmount":2} fails here on feePercentage.
        if (type == null) {
            throw Util.missingProperty(
                "type",
                "type", reader
            )
        }
        if (fee == null) {
            throw Util.missingProperty(
                "fee",
                "fee", reader
            )
        }
        if (feePercentage == null) {
            throw Util.missingProperty(
                "feePercentage",
                "feePercentage", reader
            )
        }
        if (totalAmount == null) {
            throw Util.missingProperty(
                "totalAmount",
                "totalAmount", reader
            )
        }
        return PaymentMethodAmountResponse(
            type = type,
            fee = fee,
            feePercentage = feePercentage,
            totalAmount = totalAmount
        )
    }

    /**
     * Without nullSafe() this adapter cannot write null and throws instead.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodAmountResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always written in this order, whatever order they had when read.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("fee")
        bigDecimalAdapter.toJson(writer, value_.fee)
        writer.name("feePercentage")
        bigDecimalAdapter.toJson(writer, value_.feePercentage)
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }
}
