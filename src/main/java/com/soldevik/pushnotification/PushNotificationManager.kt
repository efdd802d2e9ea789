/*
 * Contract for posting a notification and cancelling one by its id.
 */
package com.soldevik.pushnotification

interface PushNotificationManager {
    fun show(pushNotification: PushNotification)
    fun hide(id: PushNotificationId)
}
