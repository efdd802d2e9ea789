/*
 * Matches a raw status case-insensitively, so "Active" gives ACTIVE; null or unknown strings give
 * UNDEFINED.
 */
package com.soldevik.support.cases.models

object SupportCaseStatusMapper {
    fun fromRawValue(rawValue: String?): SupportCaseStatus {
        return SupportCaseStatus.entries.find { it.rawValue.equals(rawValue, ignoreCase = true) }
            ?: SupportCaseStatus.UNDEFINED
    }
}
