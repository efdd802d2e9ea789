/*
 * Parses and serialises CleaningPreviewPeriodicalFrequencyResponse, whose JSON form has a string
 * "type" and an integer "occurrences". fromJson loops over the object's keys, keeps matches in
 * nullable locals and discards anything else, then requires both fields after the closing brace.
 * toJson writes the two keys in that same order. No state is kept between calls beyond the option
 * table and two delegate adapters.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CleaningPreviewPeriodicalFrequencyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CleaningPreviewPeriodicalFrequencyResponse>() {
    /**
     * Option indexes follow this order: 0 is "type", 1 is "occurrences", and -1 means any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "occurrences")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "occurrences")

    override fun toString(): String = "GeneratedJsonAdapter(CleaningPreviewPeriodicalFrequencyResponse)"

    override fun fromJson(reader: JsonReader): CleaningPreviewPeriodicalFrequencyResponse {
        var type: String? = null
        var occurrences: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader) }
                // A null value throws here, and a second "occurrences" key overwrites the first.
                1 -> { occurrences = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occurrences", "occurrences", reader) }

            }
        }
        reader.endObject()
        // Missing keys are caught only here, after the whole object is read, so the error names
        // the first absent field in constructor order, "type" before "occurrences".
        return CleaningPreviewPeriodicalFrequencyResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            occurrences = occurrences ?: throw Util.missingProperty("occurrences", "occurrences", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningPreviewPeriodicalFrequencyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject();
                    writer.name("type"); stringAdapter.toJson(writer, value_.type); writer.name("occurrences"); intAdapter.toJson(writer, value_.occurrences)
            endObject()
        }
    }
}
