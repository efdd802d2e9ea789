/*
 * Converts a string to an Installments entry case-insensitively, defaulting to UNDEFINED.
 */
package com.soldevik.enums.selfextension

object InstallmentsMapper {

    fun fromValue(value: String): Installments {
        return Installments.values().firstOrNull {
            // For example, "Monthly" gives MONTHLY, while "five" gives UNDEFINED.
            it.value.equals(value, true)
        } ?: Installments.UNDEFINED
    }
}
