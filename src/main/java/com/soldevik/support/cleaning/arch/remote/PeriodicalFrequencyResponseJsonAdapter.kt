/*
 * Converts PeriodicalFrequencyResponse to and from a JSON object with the keys "type" and
 * "maxOccurrences". Values collect in nullable locals during one pass. The object is built only
 * after endObject, so the keys may come in any order, and keys it does not know are skipped.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PeriodicalFrequencyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PeriodicalFrequencyResponse>() {
    /**
     * Index 0 maps to type and index 1 to maxOccurrences in the when branches below, so this order
     * must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "maxOccurrences")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "maxOccurrences")

    override fun fromJson(reader: JsonReader): PeriodicalFrequencyResponse {
        reader.beginObject()
        var type: String? = null
        var maxOccurrences: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull at once. A key that never
                // appears fails only after the loop, as missingProperty.
                0 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> maxOccurrences =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxOccurrences", "maxOccurrences", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"weekly"} is read without error but throws missingProperty for
        // maxOccurrences at this point.
        return PeriodicalFrequencyResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                maxOccurrences = maxOccurrences ?: throw Util.missingProperty("maxOccurrences", "maxOccurrences",
                        reader))
    }

    /**
     * Writes type and then maxOccurrences. A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PeriodicalFrequencyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("maxOccurrences")
        intAdapter.toJson(writer, value_.maxOccurrences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PeriodicalFrequencyResponse)"
}
