/*
 * Chooses what tapping a notification does. Navigate's graph id, destination id and args go into
 * the launch intent's extras.
 */
package com.soldevik.pushnotification

import android.app.Activity

sealed class PushNotificationAction {
    data class Navigate(
        val component: Class<out Activity>,
        val navGraphId: Int,
        val destinationId: Int,
        val args: Map<String, Any>,
    ) : PushNotificationAction()

    data object NoAction : PushNotificationAction()
}
