/*
 * Binds the property-info detail use case, built from the app dispatchers and
 * GetReservationUseCase, and a dependency-free package-information list mapper. As an object
 * module, Dagger calls its providers statically, and @Singleton keeps one instance of each per
 * scoped component.
 */
package com.soldevik.guestapp.di.myplace

import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.GetPropertyDetailUseCase
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.GetPropertyDetailUseCaseImpl
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.propertydetails.packageinformation.models.PackageInformationListItemMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PropertyInfoModule {

    @Provides
    @Singleton
    fun providesGetPropertyDetailUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
    ): GetPropertyDetailUseCase = GetPropertyDetailUseCaseImpl(
        appCoroutineDispatchers = appCoroutineDispatchers,
        getReservationUseCase = getReservationUseCase,
    )

    @Provides
    @Singleton
    fun providePackageInformationListItemMapper(): PackageInformationListItemMapper =
        PackageInformationListItemMapper()
}
