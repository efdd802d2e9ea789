/*
 * Maps DepositResponse to and from a JSON object holding amount, currency and a nested returnTime
 * object. The nested value is not parsed here but passed to whichever adapter Moshi resolves for
 * DepositReturnTimeResponse, so that adapter's own rules for nulls and missing keys apply inside
 * it. Reading accepts any key order and skips unknown keys, but throws on nulls or absent keys.
 * Writing always emits all three keys.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DepositResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DepositResponse>() {

    /**
     * Positions 0, 1 and 2 map to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "currency",
        "returnTime")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currency")

    /**
     * Resolved once at construction and used for returnTime in both directions.
     */
    private val depositReturnTimeResponseAdapter:
            JsonAdapter<DepositReturnTimeResponse> = moshi.adapter<DepositReturnTimeResponse>(
                DepositReturnTimeResponse::class.java, emptySet(), "returnTime")

    /**
     * 37 = 21 for the prefix + 15 for DepositResponse + 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("DepositResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): DepositResponse {
        var amount: BigDecimal? = null
        var currency: String? = null
        var returnTime: DepositReturnTimeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                // The delegate adapter consumes the whole returnTime subtree before the loop asks
                // for the next name.
                2 -> returnTime = depositReturnTimeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnTime", "returnTime", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount":5,"currency":"EUR"} ends the loop with returnTime still null and
        // throws missingProperty for it.
        return DepositResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            returnTime = returnTime ?: throw Util.missingProperty("returnTime", "returnTime",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DepositResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("returnTime")
        depositReturnTimeResponseAdapter.toJson(writer, value_.returnTime)
        writer.endObject()
    }
}
