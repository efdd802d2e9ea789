/*
 * Receives push messages and routes each to one injected NotificationCreator. On creation every
 * creator sets up its channel and the device subscribes to the remote-config topic; afterwards
 * each incoming message goes to the first creator that claims it. Logger and creators come lazily
 * from a Hilt early entry point on the singleton component.
 */
package com.soldevik.guestapp.core.notifications

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.soldevik.logger.Logger
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent

class FirebaseNotificationService : FirebaseMessagingService() {

    private val tag = javaClass.simpleName

    /**
     * First read in onCreate, when applicationContext is already available.
     */
    private val notificationCreators by lazy {
        EarlyEntryPoints.get(
            applicationContext,
            FirebaseNotificationServiceEntryPoint::class.java
        ).notificationCreators
    }

    private val logger by lazy {
        EarlyEntryPoints.get(
            applicationContext,
            FirebaseNotificationServiceEntryPoint::class.java
        ).logger
    }

    override fun onCreate() {
        super.onCreate()
        notificationCreators.forEach(NotificationCreator::createChannel)
        FirebaseMessaging.getInstance().subscribeToTopic(REMOTE_CONFIG_TOPIC)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // The first match in the set's iteration order wins; with no match the message is
            // dropped without any log.
            val notificationCreator = notificationCreators.find { creator ->
                creator.canHandleNotification(remoteMessage)
            }

            notificationCreator?.createNotification(remoteMessage)
        } catch (e: Exception) {
            logger.error(tag, "Could not handle notification: ${remoteMessage.data} with error: $e")
        }
    }

    @EarlyEntryPoint
    @InstallIn(SingletonComponent::class)
    interface FirebaseNotificationServiceEntryPoint {
        val logger: Logger
        val notificationCreators: Set<NotificationCreator>
    }

    companion object {
        const val NOTIFICATION_TYPE_KEY = "notificationType"
        private const val REMOTE_CONFIG_TOPIC = "REMOTE_CONFIG"
        const val REMOTE_CONFIG_STATE_KEY = "CONFIG_STATE"
    }
}
