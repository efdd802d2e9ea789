/*
 * Builds the amenities object graph for Dagger, with every binding scoped as a singleton so that
 * each type has one instance in the component. Data flows from the app database's amenity group
 * DAO into AmenityLocalRepoImpl, then into the three use cases, which turn stored data into models
 * with AmenityGroupMapper, itself built on AmenityMapper. The details use case also pulls in the
 * current reservation and AmenityDetailMapper. Dagger must be able to supply GuestAppDatabase,
 * PriceFormatter, AppCoroutineDispatchers and GetReservationUseCase from the wider graph, or the
 * component will not compile.
 */
package com.soldevik.guestapp.di.amenities

import com.soldevik.amenities.AmenityNavigator
import com.soldevik.amenities.arch.GetAmenitiesUseCase
import com.soldevik.amenities.arch.GetAmenitiesUseCaseImpl
import com.soldevik.amenities.arch.GetAmenityDetailsUseCase
import com.soldevik.amenities.arch.GetAmenityDetailsUseCaseImpl
import com.soldevik.amenities.arch.SaveAmenitiesUseCase
import com.soldevik.amenities.arch.SaveAmenitiesUseCaseImpl
import com.soldevik.amenities.arch.local.AmenityLocalRepo
import com.soldevik.amenities.arch.local.AmenityLocalRepoImpl
import com.soldevik.amenities.classification.AmenityDisplayController
import com.soldevik.amenities.classification.AmenityDisplayControllerImpl
import com.soldevik.amenities.models.AmenityDetailMapper
import com.soldevik.amenities.models.AmenityDetailMapperImpl
import com.soldevik.amenities.models.AmenityGroupMapper
import com.soldevik.amenities.models.AmenityMapper
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.features.amenities.AmenityNavigatorImpl
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemFactory
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemFactoryImpl
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.priceformatter.PriceFormatter
import com.soldevik.reservation.arch.GetReservationUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AmenitiesModule {

    /**
     * AmenityMapper takes no dependencies, and its single instance is the one handed to the group
     * mapper below.
     */
    @Provides
    @Singleton
    fun provideAmenityMapper(): AmenityMapper = AmenityMapper()

    /**
     * Dagger passes in the AmenityMapper singleton from provideAmenityMapper, so group mapping and
     * any direct use of AmenityMapper share one instance.
     */
    @Provides
    @Singleton
    fun provideAmenityGroupMapper(amenityMapper: AmenityMapper): AmenityGroupMapper =
        AmenityGroupMapper(amenityMapper)

    @Provides
    @Singleton
    fun provideAmenityDisplayController(): AmenityDisplayController =
        AmenityDisplayControllerImpl()

    @Provides
    @Singleton
    fun provideAmenityDetailMapper(): AmenityDetailMapper = AmenityDetailMapperImpl()

    @Provides
    @Singleton
    fun provideAmenityNavigator(): AmenityNavigator = AmenityNavigatorImpl()

    /**
     * The DAO is taken from the database only here. Because the repo is a singleton, the details,
     * get and save use cases all read and write through the same repo instance.
     */
    @Provides
    @Singleton
    fun provideAmenityLocalRepo(database: GuestAppDatabase): AmenityLocalRepo =
        AmenityLocalRepoImpl(database.amenityGroupDao())

    /**
     * The factory formats prices through the injected PriceFormatter, so that formatter's binding
     * decides how amenity prices appear.
     */
    @Provides
    @Singleton
    fun provideAmenityDetailItemFactory(priceFormatter: PriceFormatter): AmenityDetailItemFactory =
        AmenityDetailItemFactoryImpl(priceFormatter)

    /**
     * Of the three use cases, only this one also depends on GetReservationUseCase and
     * AmenityDetailMapper. The arguments are passed by position, so they must keep the order of
     * the GetAmenityDetailsUseCaseImpl constructor.
     */
    @Provides
    @Singleton
    fun provideGetAmenityDetailsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        amenityLocalRepo: AmenityLocalRepo,
        amenityGroupMapper: AmenityGroupMapper,
        amenityDetailMapper: AmenityDetailMapper
    ): GetAmenityDetailsUseCase = GetAmenityDetailsUseCaseImpl(
        appCoroutineDispatchers,
        getReservationUseCase,
        amenityLocalRepo,
        amenityGroupMapper,
        amenityDetailMapper
    )

    @Provides
    @Singleton
    fun provideGetAmenitiesUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        amenityLocalRepo: AmenityLocalRepo,
        amenityGroupMapper: AmenityGroupMapper
    ): GetAmenitiesUseCase = GetAmenitiesUseCaseImpl(
        appCoroutineDispatchers,
        amenityLocalRepo,
        amenityGroupMapper
    )

    /**
     * This use case takes the same three dependencies as the get use case, so saved and loaded
     * amenities pass through the same repo and group mapper instances.
     */
    @Provides
    @Singleton
    fun provideSaveAmenitiesUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        amenityLocalRepo: AmenityLocalRepo,
        amenityGroupMapper: AmenityGroupMapper
    ): SaveAmenitiesUseCase = SaveAmenitiesUseCaseImpl(
        appCoroutineDispatchers,
        amenityLocalRepo,
        amenityGroupMapper
    )
}
