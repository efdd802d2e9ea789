/*
 * Dagger module supplying the home feature's singletons: the inbox prompt navigator, a view-model
 * communicator, the permission request manager and the welcome-notification use case. The last two
 * both take AndroidPermissionProvider and Cache from the graph, so within the singleton component
 * they share one permission provider and one cache instance.
 */
package com.soldevik.guestapp.di.home

import com.soldevik.androidpermissionprovider.AndroidPermissionProvider
import com.soldevik.androidversionprovider.AndroidVersionProvider
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.features.geofencing.GeofenceManager
import com.soldevik.guestapp.features.home.InboxPromptNavigatorImpl
import com.soldevik.guestapp.features.home.arch.SetUpWelcomeNotificationUseCase
import com.soldevik.guestapp.features.home.arch.SetUpWelcomeNotificationUseCaseImpl
import com.soldevik.guestapp.features.home.arch.viewmodel.HomePermissionRequestManager
import com.soldevik.guestapp.features.home.arch.viewmodel.HomePermissionRequestManagerImp
import com.soldevik.inbox.prompt.InboxPromptNavigator
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.viewmodel.InternalViewModelCommunicator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HomeModule {

    @Provides
    @Singleton
    fun provideInboxPromptNavigator(): InboxPromptNavigator = InboxPromptNavigatorImpl()

    /**
     * Scoped as a singleton so every consumer in the component receives the same communicator;
     * without the scope each injection would create a separate one.
     */
    @Provides
    @Singleton
    fun provideInternalViewModelCommunicator(): InternalViewModelCommunicator =
            InternalViewModelCommunicator()

    /**
     * Adds the Android version provider alongside the shared permission provider and cache.
     */
    @Provides
    @Singleton
    fun provideHomePermissionRequestManager(
            androidPermissionProvider: AndroidPermissionProvider,
            androidVersionProvider: AndroidVersionProvider,
            cache: Cache
    ): HomePermissionRequestManager =
            HomePermissionRequestManagerImp(androidPermissionProvider, androidVersionProvider, cache)

    /**
     * Seven dependencies feed this use case, including the GeofenceManager singleton from
     * GeofencingModule; every one must be bound somewhere in the component, or Dagger fails at
     * compile time.
     */
    @Provides
    @Singleton
    fun provideSetUpWelcomeNotificationUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            backgroundScheduler: BackgroundScheduler,
            getReservationUseCase: GetReservationUseCase,
            currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
            androidPermissionProvider: AndroidPermissionProvider,
            geofenceManager: GeofenceManager,
            cache: Cache
    ): SetUpWelcomeNotificationUseCase =
            SetUpWelcomeNotificationUseCaseImpl(
                    appCoroutineDispatchers,
                    backgroundScheduler,
                    getReservationUseCase,
                    currentZonedDateTimeProvider,
                    androidPermissionProvider,
                    geofenceManager,
                    cache
            )
}
