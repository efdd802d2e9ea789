/*
 * Provides one PushNotificationManagerImpl per component, built from the Application and given
 * RouterActivity as its target activity class.
 */
package com.soldevik.guestapp.di.pushnotification

import android.app.Application

import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.pushnotification.PushNotificationManagerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object PushNotificationModule {

    /**
     * Taking the Application rather than an Activity lets this singleton outlive any single
     * screen.
     */
    @Provides
    @Singleton
    fun providePushNotificationManager(
        application: Application
    ): PushNotificationManager {
        // On push notification tap opens RouterActivity
        return PushNotificationManagerImpl(application, RouterActivity::class.java)
    }
}
