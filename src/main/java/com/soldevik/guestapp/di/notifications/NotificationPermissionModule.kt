/*
 * Builds one NotificationManagerCompat from the application context and passes it to
 * NotificationsPromptStateProviderImp, which becomes the app-wide
 * NotificationsPromptStateProvider.
 */
package com.soldevik.guestapp.di.notifications

import android.app.Application

import androidx.core.app.NotificationManagerCompat

import com.soldevik.guestapp.core.notifications.NotificationsPromptStateProviderImp
import com.soldevik.pushnotification.NotificationsPromptStateProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object NotificationPermissionModule {

    /**
     * The manager is created from Application, not an Activity, so this singleton does not keep a
     * screen's context alive.
     */
    @Provides
    @Singleton
    fun provideNotificationManagerCompat(application: Application): NotificationManagerCompat =
        NotificationManagerCompat.from(application)

    @Provides
    @Singleton
    fun provideNotificationsPromptStateProvider(
        notificationManager: NotificationManagerCompat
    ): NotificationsPromptStateProvider {
        return NotificationsPromptStateProviderImp(notificationManager)
    }
}
