/*
 * Turns any push whose data carries the config-state key into an immediate remote configuration
 * fetch; it shows nothing, so no channel is needed.
 */
package com.soldevik.guestapp.core.notifications.firebase

import com.google.firebase.messaging.RemoteMessage
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.guestapp.core.notifications.FirebaseNotificationService
import com.soldevik.guestapp.core.notifications.NotificationCreator
import javax.inject.Inject

class InvalidateRemoteCacheNotificationCreator @Inject constructor(
    private val remoteConfiguration: RemoteConfiguration
) : NotificationCreator {

    override fun canHandleNotification(remoteMessage: RemoteMessage): Boolean =
        remoteMessage.data.containsKey(FirebaseNotificationService.REMOTE_CONFIG_STATE_KEY)

    /**
     * The message contents, including the key's value, are not read; the key's presence alone
     * triggers the fetch.
     */
    override fun createNotification(remoteMessage: RemoteMessage) {
        remoteConfiguration.fetchConfigImmediately()
    }

    override fun createChannel() {
        // Nothing to do here.
    }
}
