/*
 * Streams TotalResponse to and from a JSON object through Moshi, handing the amount to a
 * BigDecimal adapter and the breakdown to a list adapter, both looked up once at construction.
 * fromJson collects each known key into a nullable local and builds the object only after the
 * closing brace, so an absent key and an explicit null are both rejected.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class TotalResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TotalResponse>() {
    /**
     * Key order fixes the indices selectName returns: amount is 0, breakdown is 1, and any other
     * name is -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount",
            "breakdown")

    /**
     * Resolved once per adapter instance, so the Moshi instance must be able to supply a
     * BigDecimal adapter or construction fails.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val listOfTotalBreakdownResponseAdapter:
            JsonAdapter<List<TotalBreakdownResponse>> =
        moshi.adapter<List<TotalBreakdownResponse>>(Types.newParameterizedType(List::class.java,
                TotalBreakdownResponse::class.java), emptySet(), "breakdown")

    /**
     * Capacity 35 is the exact length of "GeneratedJsonAdapter(TotalResponse)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("TotalResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): TotalResponse{
        var amount: BigDecimal? = null
        var breakdown: List<TotalBreakdownResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A later duplicate key overwrites an earlier one, while an explicit JSON null
                // throws at once instead of leaving the field unset.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amount", "amount", reader)
                1 -> breakdown =
                        listOfTotalBreakdownResponseAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("breakdown", "breakdown",
                                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the object is consumed; for example {"amount":
        // 5} throws missingProperty for breakdown.
        return TotalResponse(
                amount = amount ?: throw Util.missingProperty("amount", "amount",
                        reader),
                breakdown = breakdown ?: throw Util.missingProperty("breakdown",
                        "breakdown", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: TotalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("breakdown")
        listOfTotalBreakdownResponseAdapter.toJson(writer, value_.breakdown)
        writer.endObject()
    }
}
