/*
 * Maps a string to InboxItemStatus ignoring case, while null or unknown text gives UNDEFINED.
 */
package com.soldevik.enums.inbox

object InboxItemStatusMapper {

    fun fromValue(value: String?): InboxItemStatus {
        return InboxItemStatus.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: InboxItemStatus.UNDEFINED
    }
}
