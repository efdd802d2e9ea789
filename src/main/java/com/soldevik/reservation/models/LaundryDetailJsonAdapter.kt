/*
 * Converts a LaundryDetail to and from a JSON object with the keys type, location, charged and
 * price. The constructor asks Moshi once for one delegate adapter per field, and fromJson and
 * toJson reuse them. fromJson matches names against the options table by index, collects values in
 * locals, and builds the object only after the whole JSON object has been read.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.amenity.LaundryLocation
import com.soldevik.enums.amenity.LaundryType

class LaundryDetailJsonAdapter(moshi: Moshi) : JsonAdapter<LaundryDetail>() {

    /**
     * Order matters: selectName returns 0 to 3 in this order, and the when branches in fromJson
     * rely on it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "location", "charged", "price")

    private val laundryTypeAdapter: JsonAdapter<LaundryType> =
            moshi.adapter(LaundryType::class.java, emptySet(), "type")

    private val laundryLocationAdapter: JsonAdapter<LaundryLocation> =
            moshi.adapter(LaundryLocation::class.java,
            emptySet(), "location")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "charged")

    private val nullableLaundryPriceAdapter: JsonAdapter<LaundryPrice?> =
            moshi.adapter(LaundryPrice::class.java, emptySet(), "price")

    override fun toString(): String {
        // The capacity of 35 is 21 characters of prefix, 13 for LaundryDetail and 1 for the
        // closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("LaundryDetail").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LaundryDetail {
        var type: LaundryType? = null
        var location: LaundryLocation? = null
        var charged: Boolean? = null
        var price: LaundryPrice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here, while an absent key
                    // fails later, at the constructor call.
                    type = laundryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                1 -> {
                    location = laundryLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                            "location", reader)
                }
                2 -> {
                    charged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charged",
                            "charged", reader)
                }
                3 -> {
                    // There is no null check, so a JSON null and a missing key both leave price
                    // null.
                    price = nullableLaundryPriceAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field never seen in the object throws Util.missingProperty, which reports
        // the reader's position.
        return LaundryDetail(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                location = location ?: throw Util.missingProperty("location", "location",
                        reader),
                charged = charged ?: throw Util.missingProperty("charged", "charged", reader),
                price = price
        )
    }

    override fun toJson(writer: JsonWriter, value_: LaundryDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order, and price is written even when it is null.
        writer.beginObject()
        writer.name("type")
        laundryTypeAdapter.toJson(writer, value_.type)
        writer.name("location")
        laundryLocationAdapter.toJson(writer, value_.location)
        writer.name("charged")
        booleanAdapter.toJson(writer, value_.charged)
        writer.name("price")
        nullableLaundryPriceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
