/*
 * Converts LaundryDetailResponse to and from a JSON object using Moshi's streaming API. The string
 * and boolean adapters and a nullable price adapter are resolved once from the given Moshi, and
 * the string adapter serves both type and location. fromJson accepts keys in any order, skips
 * unknown ones and checks the three required fields after endObject. toJson writes all four keys
 * in declaration order, and price is passed to its adapter even when it is null.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LaundryDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaundryDetailResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "location", "charged", "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Boolean::class.java is Kotlin's primitive boolean class, so Moshi resolves its adapter for
     * primitive booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "charged")

    private val nullableLaundryPriceResponseAdapter:
            JsonAdapter<LaundryPriceResponse?> =
        moshi.adapter(LaundryPriceResponse::class.java, emptySet(), "price")

    /**
     * 43 is 21 for the prefix, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("LaundryDetailResponse").append(')') }

    override fun fromJson(reader: JsonReader): LaundryDetailResponse {
        var type: String? = null
        var location: String? = null
        var charged: Boolean? = null
        var price: LaundryPriceResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the local, so the last occurrence wins.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                    "location", reader)
                2 -> charged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charged",
                    "charged", reader)
                // price has no null check, so a JSON null and an absent key both leave it null.
                3 -> price = nullableLaundryPriceResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in the order type, location, charged, so an object holding
        // only {"charged": true} reports type as missing.
        return LaundryDetailResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            charged = charged ?: throw Util.missingProperty("charged", "charged", reader),
            price = price
        )
    }

    override fun toJson(writer: JsonWriter, value_: LaundryDetailResponse?) {
        // A null value is rejected rather than written; wrap the adapter with nullSafe() when null
        // must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("charged")
        booleanAdapter.toJson(writer, value_.charged)
        writer.name("price")
        nullableLaundryPriceResponseAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
