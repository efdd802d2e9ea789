/*
 * Resolves a nullable string to an InboxNotificationTitleType by case-insensitive value match;
 * null or unmatched input gives UNDEFINED.
 */
package com.soldevik.enums.inbox

object InboxNotificationTitleTypeMapper {
    fun fromValue(value: String?): InboxNotificationTitleType {
        return InboxNotificationTitleType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: InboxNotificationTitleType.UNDEFINED
    }
}
