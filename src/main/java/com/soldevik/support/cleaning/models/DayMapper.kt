package com.soldevik.support.cleaning.models

object DayMapper {
    /**
     * Ignores case, so both the value ("monday") and the name ("MONDAY") match; any other value
     * throws, as there is no undefined day.
     */
    fun fromValue(value: String?): Day = Day
        .values()
        .first { it.value.equals(value, ignoreCase = true) }
}
