/*
 * Converts between JSON objects and PaymentTransactionBreakdownResponse with Moshi, and requires
 * all five fields: chargeId, amount, order, currency and title. The constructor takes one adapter
 * per value type from the Moshi instance. fromJson matches each key against a prebuilt name table,
 * keeps each value in a nullable local and builds the object only after the whole JSON object has
 * been read. toJson writes the same five names in a fixed order.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentTransactionBreakdownResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentTransactionBreakdownResponse>() {
    /**
     * The index of each name selects a branch in fromJson, from chargeId at 0 to title at 4;
     * reordering these names without renumbering the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargeId", "amount",
            "order", "currency", "title")

    /**
     * One String adapter serves chargeId, currency and title alike; only the lookup label is taken
     * from chargeId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "chargeId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "order")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentTransactionBreakdownResponse)"

    /**
     * A JSON null for a known key fails at once through unexpectedNull, while a key that never
     * appears fails after endObject through missingProperty. If a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PaymentTransactionBreakdownResponse {
        var chargeId: String? = null
        var amount: BigDecimal? = null
        var order: Int? = null
        var currency: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options, so extra keys in the payload are
            // skipped rather than rejected.
            when (reader.selectName(options)) {
                0 -> {
                    chargeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeId",
                            "chargeId", reader)
                }
                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                2 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
                            reader)
                }
                3 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Field order in the input does not matter here, because every value is gathered first and
        // checked only at construction.
        return PaymentTransactionBreakdownResponse(
                chargeId = chargeId ?: throw Util.missingProperty("chargeId", "chargeId", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * A null top-level value is rejected, so nullable use depends on the caller wrapping this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentTransactionBreakdownResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order follows the options table, so the same value always serializes to
        // the same JSON text.
        writer.beginObject()
        writer.name("chargeId")
        stringAdapter.toJson(writer, value_.chargeId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
