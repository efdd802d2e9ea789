/*
 * Turns a string into a PeriodicalFrequencyType by case-insensitive match on value; null or
 * unmatched gives UNDEFINED.
 */
package com.soldevik.support.cleaning.models

object PeriodicalFrequencyTypeMapper {
    fun fromValue(value: String?): PeriodicalFrequencyType = PeriodicalFrequencyType
        .values()
        .firstOrNull { it.value.equals(value, ignoreCase = true) }
        ?: PeriodicalFrequencyType.UNDEFINED
}
