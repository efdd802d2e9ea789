/*
 * Maps a string to InboxItemType ignoring case, e.g. "extension" to STAY_EXTENSION, while null or
 * unknown text gives UNDEFINED.
 */
package com.soldevik.enums.inbox

object InboxItemTypeMapper {

    fun fromValue(value: String?): InboxItemType {
        return InboxItemType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: InboxItemType.UNDEFINED
    }
}
