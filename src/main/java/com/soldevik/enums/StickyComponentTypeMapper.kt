/*
 * Looks up a StickyComponentType by case-insensitive string, defaulting to UNDEFINED; for example,
 * "OVERALLFEEDBACK" gives OVERALL_FEEDBACK.
 */
package com.soldevik.enums

object StickyComponentTypeMapper {
    fun fromValue(value: String?) = StickyComponentType.values()
        .find { it.value.equals(value, ignoreCase = true) }
        ?: StickyComponentType.UNDEFINED
}
