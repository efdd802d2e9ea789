/*
 * Frequency kinds under the names the backend uses; UNDEFINED is what
 * PeriodicalFrequencyTypeMapper falls back to.
 */
package com.soldevik.support.cleaning.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class PeriodicalFrequencyType(
    @EnumConvertibleKey
    val value: String
) {
    WEEKLY("WEEKLY"),
    BI_WEEKLY("BI_WEEKLY"),
    UNDEFINED("UNDEFINED")
}
