/*
 * Builds the reservation graph: a remote repo over the authenticated Retrofit service, local repos
 * over GuestAppDatabase, and mappers for reservations, properties and amenities.
 * FetchReservationsUseCase sits at the centre. It takes the remote repo, the reservation and
 * property local repos, both mappers, the amenities save use case and a rate limiter. The observe,
 * get-one and get-many use cases each take it alongside the local repo, and GetPhoneUseCase builds
 * on GetReservationUseCase. Every binding in this module is @Singleton, so each object is created
 * once and shared across the component.
 */
package com.soldevik.guestapp.di.reservations

import com.soldevik.amenities.arch.SaveAmenitiesUseCase
import com.soldevik.amenities.arch.local.AmenityLocalRepo
import com.soldevik.amenities.models.CoolingMapper
import com.soldevik.amenities.models.HeatingMapper
import com.soldevik.amenities.models.LaundryMapper
import com.soldevik.amenities.models.NotesToGuestMapper
import com.soldevik.amenities.models.ParkingMapper
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.ttldata.InMemoryRateLimiterImpl
import com.soldevik.guestapp.core.platform.cache.ttldata.RateLimiter
import com.soldevik.guestapp.core.platform.cache.ttldata.TTLProvider
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.FetchReservationsInMemoryRateLimiter
import com.soldevik.reservation.arch.FetchReservationsTTLProvider
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.FetchReservationsUseCaseImpl
import com.soldevik.reservation.arch.GetPhoneUseCase
import com.soldevik.reservation.arch.GetPhoneUseCaseImpl
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.GetReservationUseCaseImpl
import com.soldevik.reservation.arch.GetReservationsUseCase
import com.soldevik.reservation.arch.GetReservationsUseCaseImpl
import com.soldevik.reservation.arch.ObserveReservationsUseCase
import com.soldevik.reservation.arch.ObserveReservationsUseCaseImpl
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.reservation.arch.SelectReservationUseCaseImpl
import com.soldevik.reservation.arch.local.PropertyAddressComponentLocalRepo
import com.soldevik.reservation.arch.local.PropertyAddressComponentLocalRepoImpl
import com.soldevik.reservation.arch.local.PropertyLocalRepo
import com.soldevik.reservation.arch.local.PropertyLocalRepoImpl
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.reservation.arch.local.ReservationsLocalRepoImpl
import com.soldevik.reservation.arch.remote.ReservationsAPIService
import com.soldevik.reservation.arch.remote.ReservationsRemoteRepo
import com.soldevik.reservation.arch.remote.ReservationsRemoteRepoImpl
import com.soldevik.reservation.list.adapter.items.ReservationItemMapper
import com.soldevik.reservation.models.PropertyAddressComponentMapper
import com.soldevik.reservation.models.PropertyDetailMapper
import com.soldevik.reservation.models.PropertyMapper
import com.soldevik.reservation.models.PropertyPhotoMapper
import com.soldevik.reservation.models.ReservationMapper
import com.soldevik.synchronization.Fetcher

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
object ReservationsModule {

    @Provides
    @Singleton
    fun providesReservationsRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): ReservationsRemoteRepo {
        // create() builds an implementation of ReservationsAPIService on the Retrofit chosen by
        // @AuthenticatedRetrofit; because of the singleton scope this runs once per component.
        val service = retrofit.create(ReservationsAPIService::class.java)
        return ReservationsRemoteRepoImpl(service)
    }

    @Provides
    @Singleton
    fun providesReservationsLocalRepo(
        database: GuestAppDatabase,
        propertyLocalRepo: PropertyLocalRepo,
        amenitiesLocalRepo: AmenityLocalRepo,
        reservationMapper: ReservationMapper,
        cache: Cache
    ): ReservationsLocalRepo {
        // The repo receives the DAO taken from the database, while property and amenity data go
        // through their own repos. The PropertyLocalRepo passed here is the same singleton that
        // providePropertyLocalRepo hands to every other consumer.
        return ReservationsLocalRepoImpl(
            database.reservationDao(),
            propertyLocalRepo,
            amenitiesLocalRepo,
            reservationMapper,
            cache
        )
    }

    /**
     * The return type is inferred, so the binding key is ReservationItemMapper itself; its only
     * dependency is the injected DateFormatter.
     */
    @Provides
    @Singleton
    fun providesReservationItemMapper(
        dateFormatter: DateFormatter
    ) = ReservationItemMapper(
        dateFormatter = dateFormatter
    )

    /**
     * Only the wrapper is a binding. The InMemoryRateLimiterImpl and its
     * FetchReservationsTTLProvider are built inline and cannot be injected on their own, so the
     * single wrapper instance holds the one limiter that every consumer shares. The limiter reads
     * the current time through the injected CurrentMillisProvider.
     */
    @Provides
    @Singleton
    fun providesFetchReservationsInMemoryRateLimiter(
        currentMillisProvider: CurrentMillisProvider
    ) = FetchReservationsInMemoryRateLimiter(
        rateLimiter = InMemoryRateLimiterImpl(
            currentMillisProvider = currentMillisProvider,
            ttlProvider = FetchReservationsTTLProvider()
        )
    )

    /**
     * The nine dependencies are passed positionally, so their order must match
     * FetchReservationsUseCaseImpl's constructor; the rate limiter is the singleton wrapper
     * provided above.
     */
    @Provides
    @Singleton
    fun providesFetchReservationsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        reservationsRemoteRepo: ReservationsRemoteRepo,
        reservationsLocalRepo: ReservationsLocalRepo,
        propertyLocalRepo: PropertyLocalRepo,
        reservationMapper: ReservationMapper,
        propertyMapper: PropertyMapper,
        saveAmenitiesUseCase: SaveAmenitiesUseCase,
        fetchReservationsInMemoryRateLimiter: FetchReservationsInMemoryRateLimiter,
        logger: Logger
    ): FetchReservationsUseCase = FetchReservationsUseCaseImpl(
        appCoroutineDispatchers,
        reservationsRemoteRepo,
        reservationsLocalRepo,
        propertyLocalRepo,
        reservationMapper,
        propertyMapper,
        saveAmenitiesUseCase,
        fetchReservationsInMemoryRateLimiter,
        logger,
    )

    /**
     * The observe, get-one and get-many use cases all receive the same FetchReservationsUseCase
     * singleton, so they share its rate limiter. Dagger rejects dependency cycles at compile time,
     * so FetchReservationsUseCase cannot in turn depend on any of them.
     */
    @Provides
    @Singleton
    fun providesObserveReservationsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        fetchReservationsUseCase: FetchReservationsUseCase,
        reservationsLocalRepo: ReservationsLocalRepo
    ): ObserveReservationsUseCase = ObserveReservationsUseCaseImpl(
        appCoroutineDispatchers,
        fetchReservationsUseCase,
        reservationsLocalRepo
    )

    @Singleton
    @Provides
    fun providesGetReservationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        reservationsLocalRepo: ReservationsLocalRepo,
        fetchReservationsUseCase: FetchReservationsUseCase
    ): GetReservationUseCase {
        return GetReservationUseCaseImpl(
            appCoroutineDispatchers,
            reservationsLocalRepo,
            fetchReservationsUseCase
        )
    }

    @Singleton
    @Provides
    fun provideGetReservationsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        reservationsLocalRepo: ReservationsLocalRepo,
        fetchReservationsUseCase: FetchReservationsUseCase
    ): GetReservationsUseCase {
        return GetReservationsUseCaseImpl(
            appCoroutineDispatchers,
            reservationsLocalRepo,
            fetchReservationsUseCase
        )
    }

    /**
     * Unlike the other reservation use cases, this one gets the generic Fetcher instead of
     * FetchReservationsUseCase.
     */
    @Singleton
    @Provides
    fun provideSelectReservationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        reservationsLocalRepo: ReservationsLocalRepo,
        fetcher: Fetcher
    ): SelectReservationUseCase {
        return SelectReservationUseCaseImpl(
            appCoroutineDispatchers,
            reservationsLocalRepo,
            fetcher
        )
    }

    /**
     * Depends on GetReservationUseCase rather than on the local repo directly, plus the shared
     * Cache singleton that ReservationsLocalRepo also receives.
     */
    @Singleton
    @Provides
    fun provideGetPhoneUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        cache: Cache
    ): GetPhoneUseCase {
        return GetPhoneUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            cache
        )
    }

    /**
     * Takes the whole database rather than a DAO, unlike ReservationsLocalRepoImpl, which is
     * handed database.reservationDao().
     */
    @Singleton
    @Provides
    fun provideAddressComponentLocalRepo(database: GuestAppDatabase): PropertyAddressComponentLocalRepo {
        return PropertyAddressComponentLocalRepoImpl(database = database)
    }

    @Singleton
    @Provides
    fun providePropertyAddressComponentMapper(): PropertyAddressComponentMapper {
        return PropertyAddressComponentMapper()
    }

    /**
     * This single instance is shared by ReservationsLocalRepo and FetchReservationsUseCase.
     */
    @Singleton
    @Provides
    fun providePropertyLocalRepo(database: GuestAppDatabase): PropertyLocalRepo {
        return PropertyLocalRepoImpl(database = database)
    }

    @Provides
    @Singleton
    fun providePropertyDetailMapper(): PropertyDetailMapper {
        return PropertyDetailMapper()
    }

    @Provides
    @Singleton
    fun providePropertyPhotoMapper(): PropertyPhotoMapper {
        return PropertyPhotoMapper()
    }

    /**
     * The cooling and heating mappers both receive the one NotesToGuestMapper from
     * provideNotesToGuestMapper.
     */
    @Provides
    @Singleton
    fun provideCoolingMapper(notesToGuestMapper: NotesToGuestMapper): CoolingMapper {
        return CoolingMapper(
            notesToGuestMapper = notesToGuestMapper
        )
    }

    @Provides
    @Singleton
    fun provideHeatingMapper(notesToGuestMapper: NotesToGuestMapper): HeatingMapper {
        return HeatingMapper(
            notesToGuestMapper = notesToGuestMapper
        )
    }

    /**
     * These three providers are expression-bodied with inferred types, so each binds its concrete
     * class directly. The NotesToGuestMapper binding below is what lets the cooling and heating
     * mappers above resolve.
     */
    @Provides
    @Singleton
    fun provideLaundryMapper() = LaundryMapper()

    @Provides
    @Singleton
    fun provideNotesToGuestMapper() = NotesToGuestMapper()

    @Provides
    @Singleton
    fun provideParkingMapper() = ParkingMapper()
}
