/*
 * Converts PaymentPayload to and from JSON with Moshi. fromJson matches keys against a fixed name
 * table and decodes values through three delegate adapters. Explicit nulls in required fields fail
 * as soon as they are read, while missing keys are reported only after the whole object is
 * consumed. toJson writes all six keys in a fixed order.
 */
package com.soldevik.payments.charges.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class PaymentPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentPayload>() {
    /**
     * The order here sets the indexes selectName returns, so the when branches in fromJson (0 for
     * type through 5 for paymentMethodId) must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "provider", "fee",
            "feePercentage", "totalAmount", "paymentMethodId")

    /**
     * Shared by type and provider; the last argument only names a property for Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Used for fee, feePercentage and totalAmount; Moshi has no built-in BigDecimal adapter, so
     * the Moshi passed in must supply one or construction fails.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "fee")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paymentMethodId")

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): PaymentPayload {
        // Locals start null so absent keys can be detected after the loop; a repeated key
        // overwrites its earlier value.
        var type: String? = null
        var provider: String? = null
        var fee: BigDecimal? = null
        var feePercentage: BigDecimal? = null
        var totalAmount: BigDecimal? = null
        var paymentMethodId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    provider = stringAdapter.fromJson(reader)
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                }
                2 -> {
                    fee = bigDecimalAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
                    }
                }
                3 -> {
                    feePercentage = bigDecimalAdapter.fromJson(reader)
                    if (feePercentage == null) {
                        throw Util.unexpectedNull("feePercentage", "feePercentage", reader)
                    }
                }
                4 -> {
                    totalAmount = bigDecimalAdapter.fromJson(reader)
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                    }
                }
                // A null or absent paymentMethodId stays null with no error.
                5 -> paymentMethodId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value leaves the reader at the next key, so extra
                    // fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only type and fee fails here on provider, the first missing
        // property checked.
        return PaymentPayload(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
            feePercentage = feePercentage ?: throw Util.missingProperty("feePercentage",
                    "feePercentage", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
                    reader),
            paymentMethodId = paymentMethodId
        )
    }

    public override fun toJson(writer: JsonWriter, value: PaymentPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("fee")
        bigDecimalAdapter.toJson(writer, value.fee)
        writer.name("feePercentage")
        bigDecimalAdapter.toJson(writer, value.feePercentage)
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value.totalAmount)
        // A null paymentMethodId is written as JSON null, which a writer that does not serialize
        // nulls drops along with its name.
        writer.name("paymentMethodId")
        nullableStringAdapter.toJson(writer, value.paymentMethodId)
        writer.endObject()
    }

    /**
     * Capacity 36 fits the result exactly: 21 characters, then 14 for PaymentPayload, then 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentPayload").append(')')
    }
}
