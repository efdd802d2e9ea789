/*
 * Converts TotalBreakdownResponse to and from JSON with Moshi, using one String adapter for its
 * single required termId field and skipping every other key on read.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TotalBreakdownResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TotalBreakdownResponse>() {
    /**
     * Index 0 is the value the termId branch in fromJson matches; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("termId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "termId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TotalBreakdownResponse" + ")"

    override fun fromJson(reader: JsonReader): TotalBreakdownResponse {
        var termId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for termId fails immediately; a repeated termId key keeps the last
                // value.
                0 -> termId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termId", "termId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If termId never appeared, missingProperty is thrown only after the whole object has been
        // consumed; for example, {"other": 1} is read fully, then rejected.
        return TotalBreakdownResponse(
                termId = termId ?: throw Util.missingProperty("termId", "termId", reader)
        )
    }

    /**
     * Writes exactly one key, termId; a null top-level value is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: TotalBreakdownResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termId")
        stringAdapter.toJson(writer, value_.termId)
        writer.endObject()
    }
}
