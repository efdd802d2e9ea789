/*
 * Converts MoveOutRule to and from a JSON object with snake_case keys using Moshi. fromJson reads
 * keys in any order into nullable locals and builds the object only after the whole JSON object is
 * consumed, so a missing required key is reported at that point. toJson writes all four keys in a
 * fixed order. Both directions share the two delegate adapters, which are built once from the
 * supplied Moshi instance.
 */
package com.soldevik.movein.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoveOutRuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoveOutRule>() {

    /**
     * Each name's index here is the case number matched in fromJson, so reordering these strings
     * without updating the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservation_duration_from_days", "reservation_duration_to_days", "reminder_hours", "instructions_hours")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "reservationDurationFromDays")

    /**
     * Boxed Int adapter so that JSON null can be read and written for the optional upper bound of
     * the duration.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reservationDurationToDays")

    override fun toString(): String = "GeneratedJsonAdapter(MoveOutRule)"

    override fun fromJson(reader: JsonReader): MoveOutRule {
        var reservationDurationFromDays: Int? = null
        var reservationDurationToDays: Int? = null
        var reminderHours: Int? = null
        var instructionsHours: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null value is rejected here at once, while
                    // a missing key fails later at construction.
                    reservationDurationFromDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reservationDurationFromDays",
                            "reservation_duration_from_days",
                            reader,
                        )
                }
                // Only this field accepts null, and a missing key also leaves it null.
                1 -> reservationDurationToDays = nullableIntAdapter.fromJson(reader)
                2 -> reminderHours = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reminderHours", "reminder_hours", reader)
                3 -> instructionsHours = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instructionsHours", "instructions_hours", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MoveOutRule(
            reservationDurationFromDays = reservationDurationFromDays
                ?: throw Util.missingProperty(
                    "reservationDurationFromDays",
                    "reservation_duration_from_days",
                    reader,
                ),
            reservationDurationToDays = reservationDurationToDays,
            reminderHours = reminderHours ?: throw Util.missingProperty("reminderHours", "reminder_hours", reader),
            instructionsHours = instructionsHours
                ?: throw Util.missingProperty("instructionsHours", "instructions_hours", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MoveOutRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reservation_duration_from_days")
        intAdapter.toJson(writer, value_.reservationDurationFromDays)
        writer.name("reservation_duration_to_days")
        nullableIntAdapter.toJson(writer, value_.reservationDurationToDays)
        writer.name("reminder_hours")
        intAdapter.toJson(writer, value_.reminderHours)
        writer.name("instructions_hours")
        intAdapter.toJson(writer, value_.instructionsHours)
        writer.endObject()
    }
}
