/*
 * Converts between a JSON object and PaymentMethodTotalResponse using Moshi's streaming reader and
 * writer. fromJson walks the object once and matches each key by its position in the options
 * table. It hands each value to a per-type adapter taken from the Moshi instance at construction,
 * and it skips keys it does not match. Values wait in nullable locals until the object closes, and
 * only then is the response built, so keys may arrive in any order. toJson writes the same four
 * keys back in a fixed order, using the same key names fromJson accepts.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import java.math.BigDecimal

internal class PaymentMethodTotalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodTotalResponse>() {

    /**
     * The position of each name here is the number selectName returns, 0 to 3, and the when
     * branches in fromJson depend on that order. The JSON key paymentMethod fills the
     * paymentMethodType property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod",
            "convenienceFeePercentage",
            "currency",
            "totalAmount")

    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
            moshi.adapter(PaymentMethodType::class.java, emptySet(),
            "paymentMethodType")

    /**
     * One BigDecimal adapter serves both convenienceFeePercentage and totalAmount. Construction
     * fails if the Moshi instance cannot supply an adapter for any of these types.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(),
            "convenienceFeePercentage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(48) {
        // A capacity of 48 is the exact length: 21 characters for the prefix, 26 for the class
        // name and 1 for the closing parenthesis.
        append("GeneratedJsonAdapter(").append("PaymentMethodTotalResponse").append(')') }

    override fun fromJson(reader: JsonReader): PaymentMethodTotalResponse {
        var paymentMethodType: PaymentMethodType? = null
        var convenienceFeePercentage: BigDecimal? = null
        var currency: String? = null
        var totalAmount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming both the property and the JSON key.
                // A key repeated in the object is read again, and the last value wins.
                0 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentMethodType", "paymentMethod", reader)
                1 -> convenienceFeePercentage = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("convenienceFeePercentage",
                        "convenienceFeePercentage", reader)
                2 -> currency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currency", "currency", reader)
                3 -> totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalAmount", "totalAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so building fails with missingProperty.
        // All four keys are required.
        return PaymentMethodTotalResponse(
                paymentMethodType = paymentMethodType ?: throw
                        Util.missingProperty("paymentMethodType", "paymentMethod", reader),
                convenienceFeePercentage = convenienceFeePercentage ?: throw
                        Util.missingProperty("convenienceFeePercentage",
                        "convenienceFeePercentage", reader),
                currency = currency ?: throw
                        Util.missingProperty("currency", "currency", reader),
                totalAmount = totalAmount ?: throw
                        Util.missingProperty("totalAmount", "totalAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodTotalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethod")
        paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("convenienceFeePercentage")
        bigDecimalAdapter.toJson(writer, value_.convenienceFeePercentage)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }
}
