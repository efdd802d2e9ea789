/*
 * Turns a raw status string into SupportSessionStatus without regard to case: "IN_PROGRESS" gives
 * IN_PROGRESS, and an unknown string gives UNDEFINED.
 */
package com.soldevik.support.session.models

object SupportSessionStatusMapper {

    fun fromRawValue(rawValue: String): SupportSessionStatus = SupportSessionStatus
        .values()
        .firstOrNull { it.rawValue.equals(rawValue, ignoreCase = true) }
        ?: SupportSessionStatus.UNDEFINED
}
