/*
 * Reads and writes the offset response as a JSON object with three integer fields, matching key
 * names against a prebuilt option table and passing each number to one shared Int adapter.
 * fromJson fills local nullable holders as keys arrive in any order, then builds the response only
 * once every field has been seen. toJson needs a non-null value and always writes the fields in
 * the same fixed order.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AdHocConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdHocConfigurationResponse>() {
    /**
     * The index order here must match the when branches in fromJson, where 0, 1 and 2 map to the
     * three fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startHoursOffset", "endDaysOffset", "cancelHoursOffset"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "startHoursOffset")

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(AdHocConfigurationResponse)") }

    override fun fromJson(reader: JsonReader): AdHocConfigurationResponse {
        var startHoursOffset: Int? = null
        var endDaysOffset: Int? = null
        var cancelHoursOffset: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, so the last one read wins.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a field fails at once rather than being treated as
                // absent.
                0 -> startHoursOffset = intAdapter.fromJson(reader) ?: throw
                    unexpectedNull("startHoursOffset", "startHoursOffset", reader)
                1 -> endDaysOffset = intAdapter.fromJson(reader) ?: throw
                    unexpectedNull("endDaysOffset", "endDaysOffset", reader)
                2 -> cancelHoursOffset = intAdapter.fromJson(reader) ?: throw
                    unexpectedNull("cancelHoursOffset", "cancelHoursOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fail here, after the whole object is consumed; for example, an object with
        // only startHoursOffset fails on endDaysOffset.
        return AdHocConfigurationResponse(
            startHoursOffset = startHoursOffset ?: throw
                missingProperty("startHoursOffset", "startHoursOffset", reader),
            endDaysOffset = endDaysOffset ?: throw
                missingProperty("endDaysOffset", "endDaysOffset", reader),
            cancelHoursOffset = cancelHoursOffset ?: throw
                missingProperty("cancelHoursOffset", "cancelHoursOffset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdHocConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startHoursOffset")
        intAdapter.toJson(writer, value_.startHoursOffset)
        writer.name("endDaysOffset")
        intAdapter.toJson(writer, value_.endDaysOffset)
        writer.name("cancelHoursOffset")
        intAdapter.toJson(writer, value_.cancelHoursOffset)
        writer.endObject()
    }
}
