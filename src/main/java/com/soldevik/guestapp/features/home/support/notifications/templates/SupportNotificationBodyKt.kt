/*
 * Resolves a body type to its body part; UNDEFINED, or any type without an entry, throws
 * IllegalArgumentException.
 */
@file:JvmName("SupportNotificationBodyKt")

package com.soldevik.guestapp.features.home.support.notifications.templates

val SupportNotificationBodyType.notificationBodyPart: SupportNotificationBody
    get() = SupportNotificationBody.entries
        .firstOrNull { it.supportNotificationBodyType == this } ?: throw IllegalArgumentException()
