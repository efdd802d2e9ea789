/*
 * Converts a ClientInsuranceResponse to and from a JSON object with the keys id, currency,
 * totalAmount and includedInPayments. The constructor resolves one Moshi adapter per value type,
 * and both directions hand each field to those adapters, so the Moshi passed in must be able to
 * supply String, BigDecimal and Boolean adapters. Reading accepts the keys in any order and skips
 * unknown keys, but throws on an explicit null or an absent key. Writing emits all four keys in a
 * fixed order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ClientInsuranceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClientInsuranceResponse>() {

    /**
     * selectName returns a key's position in this list, so this order must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "currency",
        "totalAmount",
        "includedInPayments")

    /**
     * One String adapter serves both id and currency.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(), "totalAmount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "includedInPayments")

    /**
     * The capacity of 45 is exactly the label's length: 21 for the prefix, 23 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ClientInsuranceResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ClientInsuranceResponse {
        var id: String? = null
        var currency: String? = null
        var totalAmount: BigDecimal? = null
        var includedInPayments: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so its last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                2 -> totalAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                3 -> includedInPayments = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("includedInPayments", "includedInPayments", reader)
                -1 -> {
                    // Any key not in options yields -1, and both its name and its value are
                    // skipped, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so input such as
        // {"id":"a","currency":"EUR","totalAmount":1} is read to the end and then throws for
        // includedInPayments.
        return ClientInsuranceResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
                reader),
            includedInPayments = includedInPayments ?: throw
            Util.missingProperty("includedInPayments", "includedInPayments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientInsuranceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value_.totalAmount)
        writer.name("includedInPayments")
        booleanAdapter.toJson(writer, value_.includedInPayments)
        writer.endObject()
    }
}
