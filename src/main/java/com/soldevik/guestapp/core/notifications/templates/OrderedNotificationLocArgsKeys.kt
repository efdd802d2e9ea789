/*
 * Keeps its keys in a vararg array, so their order is preserved.
 */
package com.soldevik.guestapp.core.notifications.templates

class OrderedNotificationLocArgsKeys<T : NotificationLocArgsKeys>(
    vararg val keys: T,
)
