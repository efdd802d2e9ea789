/*
 * Maps weekdays to lowercase English names in JSON and back. Reading is case-sensitive and fails
 * on anything else.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.DayOfWeek

internal object DayOfWeekAdapter {
    @FromJson
    fun fromJson(value: String): DayOfWeek {
        // Only the seven exact lowercase names match. Input such as "Monday" or "mon" reaches
        // `error`, which throws IllegalStateException and aborts the whole parse.
        return when (value) {
            "monday" -> DayOfWeek.MONDAY
            "tuesday" -> DayOfWeek.TUESDAY
            "wednesday" -> DayOfWeek.WEDNESDAY
            "thursday" -> DayOfWeek.THURSDAY
            "friday" -> DayOfWeek.FRIDAY
            "saturday" -> DayOfWeek.SATURDAY
            "sunday" -> DayOfWeek.SUNDAY
            else -> error("Unknown dayOfWeek: $value")
        }
    }

    @ToJson
    fun toJson(dayOfWeek: DayOfWeek): String {
        // The `when` covers every DayOfWeek constant, so writing cannot fail, and it produces the
        // same strings that fromJson accepts.
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> "monday"
            DayOfWeek.TUESDAY -> "tuesday"
            DayOfWeek.WEDNESDAY -> "wednesday"
            DayOfWeek.THURSDAY -> "thursday"
            DayOfWeek.FRIDAY -> "friday"
            DayOfWeek.SATURDAY -> "saturday"
            DayOfWeek.SUNDAY -> "sunday"
        }
    }
}
