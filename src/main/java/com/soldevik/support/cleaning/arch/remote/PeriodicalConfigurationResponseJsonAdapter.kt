/*
 * Converts PeriodicalConfigurationResponse to and from a JSON object with Moshi's streaming reader
 * and writer. Reading makes one pass over the keys and stores each value in a nullable local. The
 * response is built only after the object closes, so key order in the JSON does not matter.
 * Writing emits the four keys in a fixed order.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PeriodicalConfigurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PeriodicalConfigurationResponse>() {
    /**
     * The order of these names fixes the index that selectName returns, so the when branches 0 to
     * 3 must follow it. Reordering the names would silently swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequencies", "startHoursOffset",
        "endDaysOffset", "cancelHoursOffset")

    /**
     * This is resolved once, when the adapter is constructed, and handles the nested frequency
     * objects.
     */
    private val listOfPeriodicalFrequencyResponseAdapter: JsonAdapter<List<PeriodicalFrequencyResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PeriodicalFrequencyResponse::class.java),
            emptySet(), "frequencies")

    /**
     * All three Int fields share this one adapter, even though it was requested under the
     * "startHoursOffset" name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "startHoursOffset")

    override fun fromJson(reader: JsonReader): PeriodicalConfigurationResponse {
        reader.beginObject()
        var frequencies: List<PeriodicalFrequencyResponse>? = null
        var startHoursOffset: Int? = null
        var endDaysOffset: Int? = null
        var cancelHoursOffset: Int? = null
        // If a key appears twice, the later value overwrites the earlier one, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here. An absent key is a separate
                // case and is caught only after the loop.
                0 -> frequencies = listOfPeriodicalFrequencyResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("frequencies", "frequencies", reader)
                1 -> startHoursOffset =
                    intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("startHoursOffset", "startHoursOffset", reader)
                2 -> endDaysOffset =
                    intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("endDaysOffset", "endDaysOffset", reader)
                3 -> cancelHoursOffset =
                    intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cancelHoursOffset", "cancelHoursOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value steps over the unknown key together
                    // with its whole value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in the order written. For example,
        // {"frequencies":[],"startHoursOffset":2} throws missingProperty for endDaysOffset, the
        // first key that is absent.
        return PeriodicalConfigurationResponse(
            frequencies = frequencies ?: throw Util.missingProperty("frequencies", "frequencies", reader),
            startHoursOffset = startHoursOffset ?:
                throw Util.missingProperty("startHoursOffset", "startHoursOffset", reader),
            endDaysOffset = endDaysOffset ?:
                throw Util.missingProperty("endDaysOffset", "endDaysOffset", reader),
            cancelHoursOffset = cancelHoursOffset ?:
                throw Util.missingProperty("cancelHoursOffset", "cancelHoursOffset", reader))
    }

    /**
     * A null value is rejected; to write JSON null, wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PeriodicalConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frequencies")
        listOfPeriodicalFrequencyResponseAdapter.toJson(writer, value_.frequencies)
        writer.name("startHoursOffset")
        intAdapter.toJson(writer, value_.startHoursOffset)
        writer.name("endDaysOffset")
        intAdapter.toJson(writer, value_.endDaysOffset)
        writer.name("cancelHoursOffset")
        intAdapter.toJson(writer, value_.cancelHoursOffset)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PeriodicalConfigurationResponse)"
}
