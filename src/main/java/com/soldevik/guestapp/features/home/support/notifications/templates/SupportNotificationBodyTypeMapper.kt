/*
 * Maps a raw string to a body type by a case-insensitive match on its value; null or unknown input
 * yields UNDEFINED.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

object SupportNotificationBodyTypeMapper {
    fun fromValue(value: String?): SupportNotificationBodyType {
        return SupportNotificationBodyType.entries
            .firstOrNull { it.value.equals(value, ignoreCase = true) }
            ?: SupportNotificationBodyType.UNDEFINED
    }
}
