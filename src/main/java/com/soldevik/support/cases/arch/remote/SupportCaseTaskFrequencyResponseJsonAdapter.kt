/*
 * Converts SupportCaseTaskFrequencyResponse to and from JSON. fromJson matches keys against a
 * two-name option table and ignores any other key. It rejects a JSON null for either field and a
 * missing field once the object ends. toJson writes type then occurrences and refuses a null
 * value.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [SupportCaseTaskFrequencyResponse]. */
class SupportCaseTaskFrequencyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupportCaseTaskFrequencyResponse>() {

    /**
     * selectName returns 0 for type and 1 for occurrences, and fromJson's branches depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "occurrences",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The primitive int lookup means occurrences must be read as a JSON number; the Int? local
     * only records whether it was seen.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "occurrences")

    override fun toString(): String =
        "GeneratedJsonAdapter(SupportCaseTaskFrequencyResponse)"

    override fun fromJson(reader: JsonReader): SupportCaseTaskFrequencyResponse {
        var type: String? = null
        var occurrences: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For {"type":"a","type":"b","occurrences":2,"x":1}, the second type wins and x is
                // skipped as unknown.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> occurrences = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("occurrences", "occurrences", reader)
            }
        }
        reader.endObject()

        // Both fields are required, so an object lacking either one throws missingProperty after
        // the whole object has been consumed.
        return SupportCaseTaskFrequencyResponse(
            type = type
                ?: throw Util.missingProperty("type", "type", reader),
            occurrences = occurrences
                ?: throw Util.missingProperty("occurrences", "occurrences", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportCaseTaskFrequencyResponse?) {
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
}
