/*
 * Registers, through NotificationManagerCompat, a high-importance notification channel whose id,
 * visible name and description are all the given name, so two calls with one name address the same
 * channel.
 */
package com.soldevik.guestapp.core.notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

class ChannelCreator @Inject constructor(application: Application) {

    private val notificationManager = NotificationManagerCompat.from(application)

    fun createNotificationChannel(name: String) {
        val channel = NotificationChannel(
            /* id = */ name,
            /* name = */ name,
            /* importance = */ NotificationManager.IMPORTANCE_HIGH,
        )
        channel.description = name
        notificationManager.createNotificationChannel(channel)
    }
}
