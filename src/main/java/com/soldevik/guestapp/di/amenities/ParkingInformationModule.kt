/*
 * Provides singleton bindings for the parking screens. These are item mappers for the spot list,
 * for parking details and for third-party parking details, plus use cases that derive parking data
 * from the current reservation. Every use case here takes AppCoroutineDispatchers and
 * GetReservationUseCase. The ETA use case also calls DistanceRemoteRepo, and it shares one
 * MeasureFormatter instance with the details item mapper. Dagger must be able to resolve
 * VideoItemMapper, LocaleAppropriateValueProvider, MeasureFormatter and DistanceRemoteRepo
 * elsewhere in the graph.
 */
package com.soldevik.guestapp.di.amenities

import com.soldevik.amenities.parking.arch.GetParkingEtaUseCase
import com.soldevik.amenities.parking.arch.GetParkingEtaUseCaseImpl
import com.soldevik.amenities.parking.details.arch.GetBluegroundParkingUseCase
import com.soldevik.amenities.parking.details.arch.GetBluegroundParkingUseCaseImpl
import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItemMapper
import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItemMapperImp
import com.soldevik.amenities.parking.spotlist.ui.items.ParkingSpotListItemMapper
import com.soldevik.amenities.parking.thirdparty.arch.GetThirdPartyParkingUseCase
import com.soldevik.amenities.parking.thirdparty.arch.GetThirdPartyParkingUseCaseImpl
import com.soldevik.amenities.parking.thirdparty.ui.items.ThirdPartyParkingDetailsItemMapper
import com.soldevik.distance.arch.remote.DistanceRemoteRepo
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.locale.LocaleAppropriateValueProvider
import com.soldevik.locale.measure.MeasureFormatter
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.videos.models.VideoItemMapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ParkingInformationModule {

    /**
     * ParkingSpotListItemMapper is bound as a concrete class with no dependencies, so consumers
     * inject the class itself, not an interface.
     */
    @Provides
    @Singleton
    fun provideParkingSpotListItemMapper(): ParkingSpotListItemMapper =
        ParkingSpotListItemMapper()

    /**
     * The parking data comes from the reservation, which is read through GetReservationUseCase on
     * the injected dispatchers.
     */
    @Provides
    @Singleton
    fun provideGetBluegroundParkingUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase
    ): GetBluegroundParkingUseCase = GetBluegroundParkingUseCaseImpl(
        appCoroutineDispatchers,
        getReservationUseCase
    )

    /**
     * The implementation class name ends in "Imp", not "Impl". It receives video, locale and
     * measure helpers by position, in the order its constructor expects.
     */
    @Provides
    @Singleton
    fun provideParkingDetailsItemMapper(
            videoItemMapper: VideoItemMapper,
            localeAppropriateValueProvider: LocaleAppropriateValueProvider,
            measureFormatter: MeasureFormatter
    ): ParkingDetailsItemMapper =
            ParkingDetailsItemMapperImp(
                    videoItemMapper,
                    localeAppropriateValueProvider,
                    measureFormatter
            )

    /**
     * This takes the same two dependencies as the parking use case above, but it is bound to the
     * third-party parking interface.
     */
    @Provides
    @Singleton
    fun provideGetThirdPartyParkingUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase
    ): GetThirdPartyParkingUseCase = GetThirdPartyParkingUseCaseImpl(
        appCoroutineDispatchers, getReservationUseCase
    )

    @Provides
    @Singleton
    fun provideThirdPartyParkingDetailsItemMapper(): ThirdPartyParkingDetailsItemMapper =
        ThirdPartyParkingDetailsItemMapper()

    /**
     * The distance comes remotely from DistanceRemoteRepo, and the MeasureFormatter instance is
     * the same singleton used by the details item mapper.
     */
    @Provides
    @Singleton
    fun provideGetParkingEtaUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        distanceRemoteRepo: DistanceRemoteRepo,
        measureFormatter: MeasureFormatter
    ): GetParkingEtaUseCase = GetParkingEtaUseCaseImpl(
        appCoroutineDispatchers,
        getReservationUseCase,
        distanceRemoteRepo,
        measureFormatter
    )
}
