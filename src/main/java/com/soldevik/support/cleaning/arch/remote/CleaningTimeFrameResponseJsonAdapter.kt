/*
 * Converts a JSON object with "from" and "to" time fields to and from CleaningTimeFrameResponse
 * using Moshi. fromJson scans the object's names once, decodes both values through one shared
 * LocalTime adapter, and builds the response only after endObject. toJson writes both fields in a
 * fixed order.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalTime

class CleaningTimeFrameResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CleaningTimeFrameResponse>() {

    /**
     * Each name's index is its branch number in fromJson: "from" is 0 and "to" is 1, and any
     * unlisted name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    /**
     * Both fields reuse this adapter because they share a type; "from" is only the field name
     * Moshi reports on lookup errors.
     */
    private val localTimeAdapter: JsonAdapter<LocalTime> =
            moshi.adapter(LocalTime::class.java, emptySet(), "from")

    override fun toString(): String =
            buildString(47) { append("GeneratedJsonAdapter(CleaningTimeFrameResponse)") }

    override fun fromJson(reader: JsonReader): CleaningTimeFrameResponse? {
        reader.beginObject()
        var from: LocalTime? = null
        var to: LocalTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull rather than passing
                    // as a missing key.
                    from = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "from", "from", reader)
                }
                1 -> {
                    to = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here with missingProperty;
        // a repeated key keeps its last value.
        return CleaningTimeFrameResponse(
                from = from ?: throw Util.missingProperty("from", "from", reader),
                to = to ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningTimeFrameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        localTimeAdapter.toJson(writer, value_.from)
        writer.name("to")
        localTimeAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}
