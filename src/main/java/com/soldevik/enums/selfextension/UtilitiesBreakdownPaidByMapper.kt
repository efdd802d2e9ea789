/*
 * Resolves a string to a UtilitiesBreakdownPaidBy, ignoring case. Unmatched text gives UNDEFINED.
 */
package com.soldevik.enums.selfextension

object UtilitiesBreakdownPaidByMapper {

    fun fromValue(value: String): UtilitiesBreakdownPaidBy {
        return UtilitiesBreakdownPaidBy.values().firstOrNull {
            // For example, "client" yields CLIENT and "Bg" yields BG.
            it.value.equals(value, true)
        } ?: UtilitiesBreakdownPaidBy.UNDEFINED
    }
}
