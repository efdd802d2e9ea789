/*
 * Describes one notification to post. The manager resolves the title and body text when it shows
 * it and uses the channel as both channel id and group key.
 */
package com.soldevik.pushnotification

import com.soldevik.core.platform.resources.TextResource

data class PushNotification(
    val id: PushNotificationId,
    val tag: String,
    val channel: String,
    val title: TextResource,
    val body: TextResource,
    val isCancelable: Boolean = true,
    val type: PushNotificationType = PushNotificationType.MESSAGE,
    val action: PushNotificationAction = PushNotificationAction.NoAction,
)
