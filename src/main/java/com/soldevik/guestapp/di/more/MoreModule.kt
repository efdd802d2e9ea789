/*
 * Provides the More screen's item mapper and the use case that yields a terms URL depending on the
 * city. That use case is built from the coroutine dispatchers, the reservation use case and the
 * city-based URL creator.
 */
package com.soldevik.guestapp.di.more

import com.soldevik.guestapp.features.home.more.arch.GetCityBasedTermsUrlUseCase
import com.soldevik.guestapp.features.home.more.arch.GetCityBasedTermsUrlUseCaseImpl
import com.soldevik.guestapp.features.home.more.ui.items.MoreItemMapper
import com.soldevik.guestapp.features.home.more.ui.items.MoreItemMapperImpl
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.urlcreator.CityBasedUrlCreator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MoreModule {

    @Provides
    @Singleton
    fun provideMoreItemMapper(): MoreItemMapper = MoreItemMapperImpl()

    /**
     * Dagger ignores the generic method name and binds by the GetCityBasedTermsUrlUseCase return
     * type; a second provider of that type would be a duplicate binding.
     */
    @Provides
    @Singleton
    fun provide(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            getReservationUseCase: GetReservationUseCase,
            cityBasedUrlCreator: CityBasedUrlCreator
    ): GetCityBasedTermsUrlUseCase = GetCityBasedTermsUrlUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            cityBasedUrlCreator
    )
}
