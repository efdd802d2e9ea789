/*
 * Moshi adapter that converts PaymentTimelineResponse to and from JSON. It matches keys through a
 * fixed options table and gives each value to a per-type delegate adapter created once from the
 * Moshi instance. While reading, it collects fields into locals and only then builds the response.
 * It rejects a null or missing mode or transactions and skips unknown keys.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class PaymentTimelineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentTimelineResponse>() {
    /**
     * The order of these names sets the indices that selectName returns, 0 to 7, in fromJson.
     * Reordering them without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paid",
            "remaining", "total", "currency", "paidTransactions", "totalTransactions",
            "mode", "transactions")

    /**
     * Looked up once per adapter instance. The last argument is the property name used if the
     * lookup fails.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "paid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * javaObjectType asks for java.lang.Integer instead of primitive int, so a JSON null can be
     * read as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "paidTransactions")

    /**
     * Declared non-null, but fromJson still checks for null and throws on it.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "mode")

    /**
     * Builds the parameterised type List<PaymentTransactionResponse> so Moshi returns a list
     * adapter that delegates each element.
     */
    private val listOfPaymentTransactionResponseAdapter:
            JsonAdapter<List<PaymentTransactionResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentTransactionResponse::class.java), emptySet(), "transactions")

    /**
     * 45 is only the initial buffer capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PaymentTimelineResponse").append(')') }

    /**
     * Every local starts as null, and each recognised key overwrites its local, so a duplicated
     * key keeps its last value. For example, {"mode":"m","transactions":[],"x":1} gives null
     * amounts and counts, skips x and succeeds.
     */
    override fun fromJson(reader: JsonReader): PaymentTimelineResponse {
        var paid: BigDecimal? = null
        var remaining: BigDecimal? = null
        var totalVal: BigDecimal? = null
        var currency: String? = null
        var paidTransactions: Int? = null
        var totalTransactions: Int? = null
        var mode: String? = null
        var transactions: List<PaymentTransactionResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paid = nullableBigDecimalAdapter.fromJson(reader)
                1 -> remaining = nullableBigDecimalAdapter.fromJson(reader)
                2 -> totalVal = nullableBigDecimalAdapter.fromJson(reader)
                3 -> currency = nullableStringAdapter.fromJson(reader)
                4 -> paidTransactions = nullableIntAdapter.fromJson(reader)
                5 -> totalTransactions = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null for mode fails here, right away.
                6 -> mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode",
                        "mode", reader)
                // An explicit null list fails here, while an empty list [] is accepted.
                7 -> transactions = listOfPaymentTransactionResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactions", "transactions", reader)
                -1 -> {
                    // The -1 branch handles keys not in options. Skipping both the name and the
                    // value keeps the reader in step for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop to consume the closing brace.
        reader.endObject()
        // Any field never seen stays null. Nullable fields accept that, but an absent mode or
        // transactions throws missingProperty here.
        return PaymentTimelineResponse(
                paid = paid,
                remaining = remaining,
                total = totalVal,
                currency = currency,
                paidTransactions = paidTransactions,
                totalTransactions = totalTransactions,
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
                transactions = transactions ?:
                        throw Util.missingProperty("transactions", "transactions", reader)
        )
    }

    /**
     * Always writes all eight names in this fixed order, nullable ones included, by handing each
     * value to its delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value: PaymentTimelineResponse?) {
        if (value == null) {
            // Rejects a null top-level value, so callers that need nullable output must wrap this
            // adapter.
            throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paid")
        nullableBigDecimalAdapter.toJson(writer, value.paid)

        writer.name("remaining")
        nullableBigDecimalAdapter.toJson(writer, value.remaining)

        writer.name("total")
        nullableBigDecimalAdapter.toJson(writer, value.total)

        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)

        writer.name("paidTransactions")
        nullableIntAdapter.toJson(writer, value.paidTransactions)

        writer.name("totalTransactions")
        nullableIntAdapter.toJson(writer, value.totalTransactions)

        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)

        writer.name("transactions")
        listOfPaymentTransactionResponseAdapter.toJson(writer, value.transactions)

        writer.endObject()
    }
}
