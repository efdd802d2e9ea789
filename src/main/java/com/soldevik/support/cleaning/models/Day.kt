package com.soldevik.support.cleaning.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey
import org.threeten.bp.DayOfWeek

/**
 * A cleaning weekday: value is the name the backend sends, dayOfWeek the matching calendar day.
 */
enum class Day(
    @EnumConvertibleKey
    val value: String,
    val dayOfWeek: DayOfWeek
) {
    MONDAY("monday", DayOfWeek.MONDAY),
    TUESDAY("tuesday", DayOfWeek.TUESDAY),
    WEDNESDAY("wednesday", DayOfWeek.WEDNESDAY),
    THURSDAY("thursday", DayOfWeek.THURSDAY),
    FRIDAY("friday", DayOfWeek.FRIDAY),
    SATURDAY("saturday", DayOfWeek.SATURDAY),
    SUNDAY("sunday", DayOfWeek.SUNDAY);

    companion object {
        fun from(dayOfWeek: DayOfWeek): Day = entries.first { it.dayOfWeek == dayOfWeek }
    }
}
