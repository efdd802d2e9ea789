/*
 * Declares keys that each expose a string value, and builds an empty ordered key list.
 */
package com.soldevik.guestapp.core.notifications.templates

interface NotificationLocArgsKeys {
    val value: String
}

fun <T : NotificationLocArgsKeys> emptyLocArgKeys() =
    OrderedNotificationLocArgsKeys<T>()
