/*
 * Converts PaymentTransactionResponse to and from JSON objects through Moshi, handing each
 * property to a child adapter that the Moshi instance supplies at construction. fromJson walks the
 * object's keys and matches them against the options table. It parks each value in a local
 * nullable variable and builds the response only after the object ends, failing on any required
 * property that was null or absent. toJson writes all eleven keys back in one fixed order through
 * the same child adapters, so the two directions share both field types and key names.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

@Suppress("DEPRECATION")
public class PaymentTransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentTransactionResponse>() {
    /**
     * Key order here defines the indices selectName returns, so it must stay in step with the when
     * branches in fromJson; for example "order" sits at index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "dueDate",
            "statusUpdatedAt", "status", "processingFeeAmount", "order", "currency", "amount",
            "paymentMethod", "type", "breakdown")

    /**
     * Shared by the four required string properties id, status, currency and type; a JSON null
     * read through it is rejected by the caller in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val localDateAdapter: JsonAdapter<LocalDate> =
            moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "dueDate")

    /**
     * Nullable adapters back the optional properties statusUpdatedAt, processingFeeAmount and
     * paymentMethod, which accept an explicit JSON null without error.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "statusUpdatedAt")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "processingFeeAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "order")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "paymentMethod")

    /**
     * Building a parameterized List type lets Moshi resolve an element adapter for
     * PaymentTransactionBreakdownResponse.
     */
    private val listOfPaymentTransactionBreakdownResponseAdapter:
            JsonAdapter<List<PaymentTransactionBreakdownResponse>> =
            moshi.adapter<List<PaymentTransactionBreakdownResponse>>(Types.newParameterizedType(
            List::class.java, PaymentTransactionBreakdownResponse::class.java), emptySet(),
            "breakdown")

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaymentTransactionResponse").append(')')
    }

    /**
     * Every local starts null, so after the loop null means the key never appeared, or for
     * optional fields that it held JSON null; a repeated key simply overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): PaymentTransactionResponse {
        var id: String? = null
        var dueDate: LocalDate? = null
        var statusUpdatedAt: ZonedDateTime? = null
        var status: String? = null
        var processingFeeAmount: BigDecimal? = null
        var order: Int? = null
        var currency: String? = null
        var amount: BigDecimal? = null
        var paymentMethod: String? = null
        var type: String? = null
        var breakdown: List<PaymentTransactionBreakdownResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching options index or -1; for example {"order": 3} yields
            // 5, so intAdapter reads 3 into order.
            when (reader.selectName(options)) {
                // Required properties throw as soon as they meet an explicit JSON null, with a
                // message naming the property and the reader's current path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> dueDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueDate",
                        "dueDate", reader)
                2 -> statusUpdatedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                4 -> processingFeeAmount = nullableBigDecimalAdapter.fromJson(reader)
                5 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)
                6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                7 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                8 -> paymentMethod = nullableStringAdapter.fromJson(reader)
                9 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                10 -> breakdown = listOfPaymentTransactionBreakdownResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("breakdown", "breakdown", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, since skipping only the name would leave its value as
                    // the reader's next token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties that never appeared throw missingProperty here, after endObject;
        // JSON lacking "breakdown" fails only at this point, while absent optional ones stay null.
        return PaymentTransactionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
            statusUpdatedAt = statusUpdatedAt,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            processingFeeAmount = processingFeeAmount,
            order = order ?: throw Util.missingProperty("order", "order", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            paymentMethod = paymentMethod,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            breakdown = breakdown ?: throw Util.missingProperty("breakdown", "breakdown", reader)
        )
    }

    /**
     * A null top-level value throws instead of being written as JSON null; otherwise every key is
     * emitted in the same order as the options table.
     */
    public override fun toJson(writer: JsonWriter, value_: PaymentTransactionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("dueDate")
        localDateAdapter.toJson(writer, value_.dueDate)
        writer.name("statusUpdatedAt")
        // Null optional values go through the nullable adapters as JSON null; whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableZonedDateTimeAdapter.toJson(writer, value_.statusUpdatedAt)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("processingFeeAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.processingFeeAmount)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("breakdown")
        listOfPaymentTransactionBreakdownResponseAdapter.toJson(writer, value_.breakdown)
        writer.endObject()
    }
}
