/*
 * Resolves an InboxNotificationTitleType to its InboxNotificationTitle entry by a linear scan,
 * throwing a message-less IllegalArgumentException when no entry matches.
 */
@file:JvmName("InboxNotificationTitleKt")

package com.soldevik.guestapp.features.home.inbox.items.notifications.templates

import com.soldevik.enums.inbox.InboxNotificationTitleType

val InboxNotificationTitleType.notificationTitlePart: InboxNotificationTitle
    get() = InboxNotificationTitle.entries.firstOrNull {
        it.inboxNotificationTitleType == this
    } ?: throw IllegalArgumentException()
