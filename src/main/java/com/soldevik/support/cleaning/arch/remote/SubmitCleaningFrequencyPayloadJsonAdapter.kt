/*
 * Converts SubmitCleaningFrequencyPayload to and from a JSON object with the keys "type" and
 * "occurrences". The reader gathers values into nullable locals in a single pass and skips keys it
 * does not know. It constructs the payload only once the object has closed, so key order is free.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitCleaningFrequencyPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitCleaningFrequencyPayload>() {
    /**
     * selectName returns 0 for type and 1 for occurrences, and the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "occurrences")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "occurrences")

    override fun fromJson(reader: JsonReader): SubmitCleaningFrequencyPayload {
        reader.beginObject()
        var type: String? = null
        var occurrences: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull at once, while an absent key is reported
                // later as missingProperty.
                0 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> occurrences =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occurrences", "occurrences", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"occurrences":3} is read without error but throws missingProperty for type
        // here, because type is checked first.
        return SubmitCleaningFrequencyPayload(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                occurrences = occurrences ?: throw Util.missingProperty("occurrences", "occurrences",
                        reader))
    }

    /**
     * Always writes both keys, type first. A null value throws, and callers must use nullSafe() to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitCleaningFrequencyPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("occurrences")
        intAdapter.toJson(writer, value_.occurrences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubmitCleaningFrequencyPayload)"
}
