/*
 * Converts between CleaningPreviewPeriodResponse and a JSON object holding "from" and "to" dates.
 * fromJson stores each known key in a nullable local, skips unknown keys, and builds the response
 * only after the object closes. toJson writes both keys in a fixed order. One LocalDate adapter
 * from the Moshi instance handles both fields in both directions.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate

class CleaningPreviewPeriodResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CleaningPreviewPeriodResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "from")

    override fun toString(): String = "GeneratedJsonAdapter(CleaningPreviewPeriodResponse)"

    override fun fromJson(reader: JsonReader): CleaningPreviewPeriodResponse {
        var from: LocalDate? = null
        var to: LocalDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null here throws at once, and if "from" appears twice, the later value
                // wins.
                0 -> { from = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader) }
                1 -> { to = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader) }

            }
        }
        reader.endObject()
        // A key that was never read leaves its local null, so an object with only "from" throws
        // missingProperty for "to".
        return CleaningPreviewPeriodResponse(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningPreviewPeriodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject();
                    writer.name("from"); localDateAdapter.toJson(writer, value_.from); writer.name("to"); localDateAdapter.toJson(writer, value_.to)
            endObject()
        }
    }
}
