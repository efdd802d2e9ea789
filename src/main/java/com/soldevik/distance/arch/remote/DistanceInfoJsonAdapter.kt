/*
 * Reads and writes DistanceInfo as a JSON object with "text" and "value" keys. Reading fills two
 * nullable locals while it walks the object's keys, then builds the result. Any key that is absent
 * makes it throw. Writing always emits both keys in a fixed order.
 */
package com.soldevik.distance.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class DistanceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DistanceInfo>() {
    /**
     * The order of the names sets the indexes that selectName returns: 0 for "text" and 1 for
     * "value".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Uses the primitive long adapter, so a JSON null is returned as null and then rejected in
     * fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "value")

    override fun toString(): String {
        // The capacity of 34 is exactly the length of "GeneratedJsonAdapter(DistanceInfo)": 21 +
        // 12 + 1 characters.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("DistanceInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DistanceInfo {
        var text: String? = null
        var value: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. If a key appears twice, the later value
                // overwrites the earlier one.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                1 -> value = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader in step for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error
        // here.
        return DistanceInfo(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DistanceInfo?) {
        // Only non-null values can be written by this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("value")
        longAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
