/*
 * Reads and writes ConfirmCleaningNavArgs as a JSON object with Moshi, handing each field to a
 * child adapter created once from the Moshi instance. fromJson walks the object's names, decodes
 * matched fields into locals and builds the args only after the object closes, so required fields
 * are checked at the end. toJson emits the four fields in fixed order and rejects a null value.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.Day

internal class ConfirmCleaningNavArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmCleaningNavArgs>() {
    /**
     * Name order here fixes the indices selectName returns: 0 frequency, 1 days, 2 services, 3
     * period.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequency", "days", "services",
        "period")

    private val nullableCleaningPreviewPeriodicalFrequencyAdapter:
            JsonAdapter<CleaningPreviewPeriodicalFrequency?> =
        moshi.adapter(CleaningPreviewPeriodicalFrequency::class.java, emptySet(), "frequency")

    private val listOfDayAdapter: JsonAdapter<List<Day>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Day::class.java), emptySet(),
            "days")

    private val listOfCleaningServiceAdapter: JsonAdapter<List<CleaningService>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CleaningService::class.java),
            emptySet(), "services")

    private val cleaningPreviewPeriodAdapter: JsonAdapter<CleaningPreviewPeriod> =
        moshi.adapter(CleaningPreviewPeriod::class.java, emptySet(), "period")

    /**
     * Locals start null so an absent field can be detected; frequency staying null is valid, the
     * other three are checked after endObject.
     */
    public override fun fromJson(reader: JsonReader): ConfirmCleaningNavArgs {
        var frequency: CleaningPreviewPeriodicalFrequency? = null
        var days: List<Day>? = null
        var services: List<CleaningService>? = null
        var period: CleaningPreviewPeriod? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> frequency = nullableCleaningPreviewPeriodicalFrequencyAdapter.fromJson(reader)
                // An explicit JSON null for days, services or period fails at once with
                // unexpectedNull, unlike frequency, which accepts null.
                1 -> days = listOfDayAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("days", "days", reader)
                2 -> services = listOfCleaningServiceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("services", "services", reader)
                3 -> period = cleaningPreviewPeriodAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("period", "period", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value drops the whole unknown entry, nested content
                    // included, so extra keys do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen fail here with missingProperty; for example, an object holding only
        // frequency throws for days first.
        return ConfirmCleaningNavArgs(
            frequency = frequency,
            days = days ?: throw Util.missingProperty("days", "days", reader),
            services = services ?: throw Util.missingProperty("services", "services", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConfirmCleaningNavArgs?) {
        if (value_ == null) {
            // Callers that need null handling wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frequency")
        nullableCleaningPreviewPeriodicalFrequencyAdapter.toJson(writer, value_.frequency)
        writer.name("days")
        listOfDayAdapter.toJson(writer, value_.days)
        writer.name("services")
        listOfCleaningServiceAdapter.toJson(writer, value_.services)
        writer.name("period")
        cleaningPreviewPeriodAdapter.toJson(writer, value_.period)
        writer.endObject()
    }

    /**
     * 44 only presizes the builder; the result is GeneratedJsonAdapter(ConfirmCleaningNavArgs).
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ConfirmCleaningNavArgs").append(')')
    }
}
