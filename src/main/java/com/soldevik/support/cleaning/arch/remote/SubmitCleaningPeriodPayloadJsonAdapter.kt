/*
 * Reads and writes a SubmitCleaningPeriodPayload as a JSON object with required from and to dates,
 * both handled by one LocalDate adapter that the given Moshi supplies at construction. Unknown
 * keys are skipped, and no ordering between the two dates is checked.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate

class SubmitCleaningPeriodPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitCleaningPeriodPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "from")

    /**
     * Capacity 49 is 21 characters for GeneratedJsonAdapter(, 27 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("SubmitCleaningPeriodPayload").append(')') }

    override fun fromJson(reader: JsonReader): SubmitCleaningPeriodPayload {
        var from: LocalDate? = null
        var to: LocalDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null date throws unexpectedNull here; a key that never appears is
                // caught after endObject by missingProperty.
                0 -> from = localDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("from", "from", reader)
                1 -> to = localDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("to", "to", reader)
            }
        }
        reader.endObject()
        return SubmitCleaningPeriodPayload(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitCleaningPeriodPayload?) {
        // Writing null is refused; wrapping with nullSafe() makes it emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        localDateAdapter.toJson(writer, value_.from)
        writer.name("to")
        localDateAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}
