/*
 * Finds the InboxNotificationBody whose body type matches, with the first declared constant
 * winning, and throws an IllegalArgumentException without a message when none matches.
 */
@file:JvmName("InboxNotificationBodyKt")

package com.soldevik.guestapp.features.home.inbox.items.notifications.templates

import com.soldevik.enums.inbox.InboxNotificationBodyType

val InboxNotificationBodyType.notificationBodyPart: InboxNotificationBody
    get() =
        InboxNotificationBody.entries.firstOrNull { next ->
            next.inboxNotificationBodyType == this
        } ?: throw IllegalArgumentException()
