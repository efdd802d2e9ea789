/*
 * Maps a JSON object with the keys amount, currency, dueDate and breakdown to
 * PaymentTimelineResponse and back. Each value goes to an adapter fetched from the Moshi instance
 * when this adapter is built. That includes a List adapter whose elements are read by whatever
 * adapter Moshi resolves for PaymentTimelineBreakdownResponse. fromJson collects values in
 * nullable locals, skips unknown keys and builds the response after the object ends. toJson writes
 * all four keys in a fixed order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate
import java.math.BigDecimal

internal class PaymentTimelineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentTimelineResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "dueDate",
            "breakdown")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    /**
     * LocalDate comes from threetenbp. Construction fails if the Moshi instance has no adapter for
     * it, and the JSON date format is whatever that adapter uses.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "dueDate")

    /**
     * The parameterized type List<PaymentTimelineBreakdownResponse> lets Moshi build a collection
     * adapter. An empty JSON array yields an empty list and still counts as present.
     */
    private val listOfPaymentTimelineBreakdownResponseAdapter:
            JsonAdapter<List<PaymentTimelineBreakdownResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentTimelineBreakdownResponse::class.java), emptySet(),
            "breakdown")

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(45) {
        // 45 is exact: 21 prefix characters, 23 for the class name and 1 for the closing
        // parenthesis.
        append("GeneratedJsonAdapter(").append("PaymentTimelineResponse").append(')') }

    override fun fromJson(reader: JsonReader): PaymentTimelineResponse {
        var amount: BigDecimal? = null
        var currency: String? = null
        var dueDate: LocalDate? = null
        var breakdown: List<PaymentTimelineBreakdownResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amount", "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currency", "currency", reader)
                2 -> dueDate = localDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dueDate", "dueDate", reader)
                // A null breakdown is rejected here, but this branch does not check for null
                // elements inside the array.
                3 -> breakdown = listOfPaymentTimelineBreakdownResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("breakdown", "breakdown", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each of the four keys is required, and a missing one throws missingProperty only after
        // the whole object has been consumed.
        return PaymentTimelineResponse(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
                breakdown = breakdown ?: throw Util.missingProperty("breakdown", "breakdown",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentTimelineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("dueDate")
        localDateAdapter.toJson(writer, value_.dueDate)
        writer.name("breakdown")
        listOfPaymentTimelineBreakdownResponseAdapter.toJson(writer, value_.breakdown)
        writer.endObject()
    }
}
