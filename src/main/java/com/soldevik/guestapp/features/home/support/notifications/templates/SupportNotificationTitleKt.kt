/*
 * Resolves a title type to its title part; UNDEFINED, or any type without an entry, throws
 * IllegalArgumentException.
 */
@file:JvmName("SupportNotificationTitleKt")

package com.soldevik.guestapp.features.home.support.notifications.templates

val SupportNotificationTitleType.notificationTitlePart: SupportNotificationTitle
    get() = SupportNotificationTitle.entries
        .firstOrNull { it.supportNotificationTitleType == this } ?: throw IllegalArgumentException()
