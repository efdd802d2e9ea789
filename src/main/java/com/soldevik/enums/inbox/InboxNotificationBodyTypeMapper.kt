/*
 * Resolves a nullable string to an InboxNotificationBodyType by case-insensitive value match; null
 * or unmatched input gives UNDEFINED.
 */
package com.soldevik.enums.inbox

object InboxNotificationBodyTypeMapper {
    fun fromValue(value: String?): InboxNotificationBodyType {
        return InboxNotificationBodyType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: InboxNotificationBodyType.UNDEFINED
    }
}
