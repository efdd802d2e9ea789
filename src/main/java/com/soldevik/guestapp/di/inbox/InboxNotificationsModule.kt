/*
 * Provides inbox notification storage: a local repo built on the app database and a use case that
 * stores notifications through that repo. Both are @Singleton, so there is one instance per
 * component. The use case also needs InboxItemMapper and InitStickyComponentUseCase, which this
 * module does not bind, so the installing component must supply them, as InboxModule does for the
 * mapper.
 */
package com.soldevik.guestapp.di.inbox

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.StoreInboxItemNotificationUseCase
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.StoreInboxItemNotificationUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.local.InboxNotificationsLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.local.InboxNotificationsLocalRepoImpl
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object InboxNotificationsModule {

    @Singleton
    @Provides
    fun providesInboxNotificationsLocalRepo(guestAppDatabase: GuestAppDatabase): InboxNotificationsLocalRepo {
        // Built on the injected GuestAppDatabase and exposed only as the
        // InboxNotificationsLocalRepo interface, which is the type the use case below requests.
        return InboxNotificationsLocalRepoImpl(guestAppDatabase)
    }

    @Singleton
    @Provides
    fun providesStoreInboxItemNotificationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        inboxNotificationsLocalRepo: InboxNotificationsLocalRepo,
        inboxItemMapper: InboxItemMapper,
        initStickyComponentUseCase: InitStickyComponentUseCase,
    ): StoreInboxItemNotificationUseCase {
        // Receives the InboxNotificationsLocalRepo singleton produced by the method above.
        return StoreInboxItemNotificationUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            inboxNotificationsLocalRepo = inboxNotificationsLocalRepo,
            inboxItemMapper = inboxItemMapper,
            initStickyComponentUseCase = initStickyComponentUseCase,
        )
    }
}
