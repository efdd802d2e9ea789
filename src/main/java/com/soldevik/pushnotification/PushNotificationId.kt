/*
 * Wraps the integer id used to post and cancel notifications.
 */
package com.soldevik.pushnotification

@JvmInline
value class PushNotificationId(val value: Int)
