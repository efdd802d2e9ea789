/*
 * Registers three notification creators with Dagger so that anything injecting
 * Set<NotificationCreator> receives all of them. Each provider returns the injected concrete
 * creator unchanged, typed as the shared interface, and @IntoSet adds it to that set rather than
 * binding NotificationCreator on its own.
 */
package com.soldevik.guestapp.di.notifications

import com.soldevik.guestapp.core.notifications.NotificationCreator
import com.soldevik.guestapp.core.notifications.firebase.InvalidateRemoteCacheNotificationCreator
import com.soldevik.guestapp.features.home.inbox.items.notifications.InboxNotificationCreator
import com.soldevik.guestapp.features.home.support.notifications.SupportNotificationCreator

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
object NotificationCreatorsModule {

    @Provides
    @Singleton
    @IntoSet
    fun provideInboxNotificationCreator(creator: InboxNotificationCreator): NotificationCreator {
        return creator
    }

    @Provides
    @Singleton
    @IntoSet
    fun provideSupportNotificationCreator(creator: SupportNotificationCreator): NotificationCreator {
        return creator
    }

    /**
     * Adding another creator to the set takes one more provider of this same shape.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideFirebaseInvalidateRemoteCacheNotificationCreator(creator: InvalidateRemoteCacheNotificationCreator): NotificationCreator {
        return creator
    }
}
