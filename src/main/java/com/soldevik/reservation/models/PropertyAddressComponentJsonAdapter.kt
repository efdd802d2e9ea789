/*
 * Reads and writes PropertyAddressComponent as a JSON object with the keys type, name, value and
 * order. fromJson streams the object into four nullable locals and builds the component only after
 * endObject, so every key must appear at least once. toJson writes the same four keys back. The
 * string and int delegates are looked up from the Moshi instance once, at construction, and are
 * shared by both directions.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PropertyAddressComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyAddressComponent>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson: 0 for type, 1 for
     * name, 2 for value and 3 for order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "value", "order")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * order is read through the primitive int adapter, while type, name and value share the one
     * string adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")
    override fun toString(): String {
        return StringBuilder(46).append("GeneratedJsonAdapter(").append("PropertyAddressComponent").append(")")
            .toString()
    }

    override fun fromJson(reader: JsonReader): PropertyAddressComponent {
        var type: String? = null
        var name: String? = null
        var value: String? = null
        var order: Int? = null
        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value, because each
        // branch only reassigns its variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here with Util.unexpectedNull,
                // before the missing-key check after endObject.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )
                3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "order",
                    "order",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays,
                    // which leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys absent from the object ends in Util.missingProperty. For example,
        // {"type":"city","name":"A","value":"B"} fails on order.
        return PropertyAddressComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PropertyAddressComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same sequence as options, so a round trip keeps the four known
        // keys and drops any unknown keys from the input.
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
