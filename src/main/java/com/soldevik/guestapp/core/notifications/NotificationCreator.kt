package com.soldevik.guestapp.core.notifications

import com.google.firebase.messaging.RemoteMessage

// Handles the remote messages it recognizes and creates the channel it needs.
interface NotificationCreator {
    fun canHandleNotification(remoteMessage: RemoteMessage): Boolean
    /**
     * Called on every service start; must be safe to repeat.
     */
    fun createChannel()
    fun createNotification(remoteMessage: RemoteMessage)
}
