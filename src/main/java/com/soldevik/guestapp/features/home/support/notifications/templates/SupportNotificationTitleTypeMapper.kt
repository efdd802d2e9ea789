/*
 * Maps a raw string to a title type by a case-insensitive match on its value; null or unknown
 * input yields UNDEFINED.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

object SupportNotificationTitleTypeMapper {
    fun fromValue(value: String?): SupportNotificationTitleType {
        return SupportNotificationTitleType.entries
            .firstOrNull { it.value.equals(value, ignoreCase = true) }
            ?: SupportNotificationTitleType.UNDEFINED
    }
}
