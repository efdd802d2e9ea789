/*
 * Pairs an integer resource id with an ordered list of typed keys.
 */
package com.soldevik.guestapp.core.notifications.templates

interface NotificationPart<T : NotificationLocArgsKeys> {

    val resourceId: Int

    val locArgsKeys: OrderedNotificationLocArgsKeys<T>
}
