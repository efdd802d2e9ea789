/*
 * Maps a string to InboxActionStatus ignoring case, e.g. "Executed" to EXECUTED, while null or
 * unknown text gives UNDEFINED.
 */
package com.soldevik.enums.inbox

object InboxActionStatusMapper {

    fun fromValue(value: String?): InboxActionStatus {
        return InboxActionStatus.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: InboxActionStatus.UNDEFINED
    }
}
