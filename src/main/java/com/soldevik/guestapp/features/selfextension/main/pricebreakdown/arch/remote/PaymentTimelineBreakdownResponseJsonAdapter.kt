/*
 * Reads and writes PaymentTimelineBreakdownResponse as a JSON object with the keys id, amount and
 * currency. fromJson matches each key by its index in the options table, fills one nullable local
 * per property and skips unknown keys. It builds the response only after the object closes. toJson
 * writes the three keys in the same fixed order. Both id and currency go through one shared String
 * adapter.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class PaymentTimelineBreakdownResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentTimelineBreakdownResponse>() {

    /**
     * Positions 0, 1 and 2 here are the branch numbers fromJson switches on, so reordering this
     * list means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(54) {
        // 54 is the exact length: 21 characters for the prefix, 32 for the class name and 1 for
        // the parenthesis.
        append("GeneratedJsonAdapter(").append("PaymentTimelineBreakdownResponse").append(')') }

    override fun fromJson(reader: JsonReader): PaymentTimelineBreakdownResponse {
        var id: String? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected immediately, and a key sent twice keeps its last
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amount", "amount", reader)
                2 -> currency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys is absent from the object, construction throws missingProperty.
        return PaymentTimelineBreakdownResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentTimelineBreakdownResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
