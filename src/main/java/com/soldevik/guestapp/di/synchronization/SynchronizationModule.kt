/*
 * Dagger module that binds the synchronization interfaces to their implementations for the app
 * graph. Both scheduler bindings are built from the Application. The Fetcher binding takes the
 * PeriodicalScheduler singleton back out of the graph and pairs it with the top-level
 * FETCHER_CONFIG set, so the worker schedules are defined there rather than here. Each provider is
 * @Singleton, so within the scoped component Dagger builds each object once and reuses it.
 */
package com.soldevik.guestapp.di.synchronization

import android.app.Application
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.features.synchronization.BackgroundSchedulerImp
import com.soldevik.guestapp.features.synchronization.arch.SetUpServicesUseCase
import com.soldevik.guestapp.features.synchronization.arch.SetUpServicesUseCaseImpl
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.DatadogInitializer
import com.soldevik.support.arch.SupportProvider
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.synchronization.Fetcher
import com.soldevik.synchronization.PeriodicalScheduler
import com.soldevik.synchronization.PeriodicalSchedulerImp
import com.soldevik.user.arch.FetchAndStoreUserUseCase
import com.soldevik.user.arch.local.UserLocalRepo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Declared as an object, so Dagger calls the provider functions without creating a module
 * instance.
 */
@Module
object SynchronizationModule {

    @Provides
    @Singleton
    fun providesBackgroundScheduler(application: Application): BackgroundScheduler =
        BackgroundSchedulerImp(application)

    @Provides
    @Singleton
    fun providePeriodicalScheduler(application: Application): PeriodicalScheduler =
        PeriodicalSchedulerImp(application)

    @Provides
    @Singleton
    fun provideFetcher(periodicalScheduler: PeriodicalScheduler): Fetcher =
        Fetcher(periodicalScheduler, FETCHER_CONFIG)

    @Provides
    @Singleton
    fun provideSetUpServicesUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        fetchAndStoreUserUseCase: FetchAndStoreUserUseCase,
        userLocalRepo: UserLocalRepo,
        analyticsTracker: AnalyticsTracker,
        supportProvider: SupportProvider,
        datadogInitializer: DatadogInitializer
    ): SetUpServicesUseCase {
        // This method only wires dependencies and starts no work itself.
        return SetUpServicesUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            fetchAndStoreUserUseCase = fetchAndStoreUserUseCase,
            userLocalRepo = userLocalRepo,
            analyticsTracker = analyticsTracker,
            supportProvider = supportProvider,
            datadogInitializer = datadogInitializer
        )
    }
}
