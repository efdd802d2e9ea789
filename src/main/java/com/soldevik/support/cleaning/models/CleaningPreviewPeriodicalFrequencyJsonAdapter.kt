/*
 * Reads and writes CleaningPreviewPeriodicalFrequency as a JSON object with the keys "type" and
 * "occurrences". Each value goes through an adapter taken from the given Moshi once, when the
 * adapter is constructed. fromJson scans the keys in any order and collects both fields in
 * nullable locals. It builds the object only after the closing brace, so a field that is missing
 * or null fails instead of getting a default.
 */
package com.soldevik.support.cleaning.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for Cleaning Preview's Periodical Frequencies
 */
@Suppress("MaxLineLength", "RedundantExplicitType")
class CleaningPreviewPeriodicalFrequencyJsonAdapter(moshi: Moshi) : JsonAdapter<CleaningPreviewPeriodicalFrequency>() {
    /**
     * The indexes here match the when branches in fromJson: 0 is "type" and 1 is "occurrences".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "occurrences")
    private val periodicalFrequencyTypeAdapter: JsonAdapter<PeriodicalFrequencyType> =
        moshi.adapter(PeriodicalFrequencyType::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "occurrences")
    /**
     * The capacity of 56 is exactly the length of the result: 21 characters for the prefix, 34 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CleaningPreviewPeriodicalFrequency").append(')')
    }

    override fun fromJson(reader: JsonReader): CleaningPreviewPeriodicalFrequency {
        var type: PeriodicalFrequencyType? = null
        var occurrences: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = periodicalFrequencyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                1 -> {
                    occurrences = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occurrences",
                        "occurrences", reader)
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, and a key that never appeared throws
        // here.
        return CleaningPreviewPeriodicalFrequency(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            occurrences = occurrences ?: throw Util.missingProperty("occurrences", "occurrences", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningPreviewPeriodicalFrequency?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        periodicalFrequencyTypeAdapter.toJson(writer, value_.type)
        writer.name("occurrences")
        intAdapter.toJson(writer, value_.occurrences)
        writer.endObject()
    }
}
