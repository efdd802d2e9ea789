/*
 * Reads and writes DurationResponse with Moshi using the keys months and days, both required
 * integers. fromJson scans the object into nullable locals and constructs the result after
 * endObject, so a missing key makes it throw. toJson writes months, then days.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DurationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("months", "days")

    /**
     * One int adapter serves both fields. The "months" argument is used only to name the property
     * when reporting errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "months")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DurationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DurationResponse {
        var months: Int? = null
        var days: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> months = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("months",
                    "months", reader)
                1 -> days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"months": 1, "days": 15, "note": "x"} gives months 1 and days 15, with note
        // skipped, while {"days": 15} throws because months stayed null.
        return DurationResponse(
            months = months ?: throw Util.missingProperty("months", "months", reader),
            days = days ?: throw Util.missingProperty("days", "days", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("months")
        intAdapter.toJson(writer, value_.months)
        writer.name("days")
        intAdapter.toJson(writer, value_.days)
        writer.endObject()
    }
}
