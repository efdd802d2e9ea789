/*
 * Wires the timezone feature. A TimezoneProvider built on the application context feeds
 * GetTimezoneInfoUseCaseImpl, which also takes the reservation use case, a city-name provider and
 * the coroutine dispatchers. ObserveTimezoneInfoUseCaseImpl wraps that same provider together with
 * the get use case. Because every binding is Singleton-scoped, both use cases share one
 * TimezoneProvider. Dagger orders construction from parameter types, so declaration order inside
 * the object does not matter.
 */
package com.soldevik.guestapp.di.timezone

import android.app.Application
import com.soldevik.city.CityNameProvider
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.timezone.TimezoneProvider
import com.soldevik.timezone.TimezoneProviderImp
import com.soldevik.timezone.arch.GetTimezoneInfoUseCase
import com.soldevik.timezone.arch.GetTimezoneInfoUseCaseImpl
import com.soldevik.timezone.arch.ObserveTimezoneInfoUseCase
import com.soldevik.timezone.arch.ObserveTimezoneInfoUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object TimezoneModule {

    @Provides
    @Singleton
    fun providesTimezoneProvider(
        application: Application,
    ): TimezoneProvider {
        // Passing the application context rather than an Activity context keeps the provider's
        // lifetime in line with its Singleton scope.
        return TimezoneProviderImp(application.applicationContext)
    }

    @Provides
    @Singleton
    fun providesGetTimezoneInfoUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        timezoneProvider: TimezoneProvider,
        cityNameProvider: CityNameProvider,
    ): GetTimezoneInfoUseCase {
        return GetTimezoneInfoUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            timezoneProvider,
            cityNameProvider,
        )
    }

    @Provides
    @Singleton
    fun providesObserveTimezoneInfoUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        timezoneProvider: TimezoneProvider,
        getTimezoneInfoUseCase: GetTimezoneInfoUseCase,
    ): ObserveTimezoneInfoUseCase {
        // Receives the same GetTimezoneInfoUseCase singleton that other injection points get.
        return ObserveTimezoneInfoUseCaseImpl(
            appCoroutineDispatchers,
            timezoneProvider,
            getTimezoneInfoUseCase,
        )
    }
}
