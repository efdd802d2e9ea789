/*
 * Converts between property address components and JSON objects with type, name, value and order
 * keys. All four keys are required: an explicit null fails as soon as it is read, while a missing
 * key fails only after the object ends. One string adapter serves the three text keys and a
 * primitive int adapter serves order. Unknown keys are skipped, and key order in the input does
 * not matter.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PropertyAddressComponentResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PropertyAddressComponentResponse>() {
    /**
     * selectName returns the index in this list, so cases 0 to 3 in fromJson must stay aligned
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "value",
            "order")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            setOf(), "order")

    override fun toString(): String {
        val __sb = StringBuilder(54)
        __sb.append("GeneratedJsonAdapter(PropertyAddressComponentResponse)")
        return __sb.toString()
    }

    override fun fromJson(reader: JsonReader): PropertyAddressComponentResponse {
        var type: String? = null
        var name: String? = null
        var value_: String? = null
        var order: Int? = null
        reader.beginObject()
        // A key repeated in the input is read again and its last value is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // The first argument names the property in the error message and the second names
                // the JSON key.
                2 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyAddressComponentResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    /**
     * Writes all four keys in a fixed order; a null value must be handled by wrapping the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PropertyAddressComponentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
