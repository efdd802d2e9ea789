/*
 * Maps a raw unit string to its enum value with a case-insensitive match.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

object DepositReturnTimeTimeUnitMapper {

    fun fromValue(
        value: String?
    ): DepositReturnTimeTimeUnit {
        // For example, "Week" gives WEEK, while null or "fortnight" match nothing and give
        // UNDEFINED.
        return DepositReturnTimeTimeUnit
            .values()
            .firstOrNull { it.value.equals(other = value, ignoreCase = true) }
            ?: DepositReturnTimeTimeUnit.UNDEFINED
    }
}
