/*
 * Reads and writes CommonFeesResponse as a six-key JSON object, using the options table to route
 * each key to its field. Three adapters are resolved once from Moshi: String for id, paidBy and
 * currency, BigDecimal for amount and totalAmount, and Boolean for includedInPayments. fromJson
 * gathers each value into a nullable local while scanning, and builds the object only after the
 * whole JSON object is consumed. toJson writes the six keys in declaration order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CommonFeesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommonFeesResponse>() {

    /**
     * selectName returns indices 0 to 5 in this order, so inserting a key here means renumbering
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "paidBy",
        "amount",
        "currency",
        "totalAmount",
        "includedInPayments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * Moshi has no built-in BigDecimal adapter, so this lookup throws at construction unless the
     * given Moshi registers one.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "includedInPayments")

    /**
     * The capacity of 40 is exactly the label's length: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CommonFeesResponse").append(')') }

    override fun fromJson(reader: JsonReader): CommonFeesResponse {
        var id: String? = null
        var paidBy: String? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        var totalAmount: BigDecimal? = null
        var includedInPayments: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in "id": null, throws here at once instead of leaving
                // id unset.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> paidBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidBy",
                        "paidBy", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                4 -> totalAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                5 -> includedInPayments = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("includedInPayments", "includedInPayments", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is already past this object when any
        // missing-field error is thrown.
        reader.endObject()
        // Worked case: input without paidBy leaves it null and throws missingProperty here, while
        // input with all six keys plus an extra "note" key builds normally because note was
        // skipped.
        return CommonFeesResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                paidBy = paidBy ?: throw Util.missingProperty("paidBy", "paidBy", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
                        reader),
                includedInPayments = includedInPayments ?: throw Util.missingProperty("includedInPayments",
                        "includedInPayments", reader)
            )
        }

    override fun toJson(writer: JsonWriter, value_: CommonFeesResponse?) {
        // Only the whole value is rejected when null, and the message points callers to nullSafe()
        // for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("paidBy")
        stringAdapter.toJson(writer, value_.paidBy)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value_.totalAmount)
        writer.name("includedInPayments")
        booleanAdapter.toJson(writer, value_.includedInPayments)
        writer.endObject()
        }
}
