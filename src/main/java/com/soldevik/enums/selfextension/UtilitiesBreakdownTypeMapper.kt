/*
 * Matches a string to a UtilitiesBreakdownType case-insensitively, returning UNDEFINED when
 * nothing matches.
 */
package com.soldevik.enums.selfextension

object UtilitiesBreakdownTypeMapper {

    fun fromValue(value: String): UtilitiesBreakdownType {
        return UtilitiesBreakdownType.values().firstOrNull {
            // For example, "natural_gas" yields NATURAL_GAS.
            it.value.equals(value, true)
        } ?: UtilitiesBreakdownType.UNDEFINED
    }
}
