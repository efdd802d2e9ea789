/*
 * Wires the move-in feature into Dagger, with each provider building one scoped instance and
 * Dagger passing it to any provider that asks for its type. Remote data comes through
 * MoveInService, which Retrofit builds, and then MoveInRemoteRepo. Local data comes from
 * GuestAppDatabase through MoveInLocalRepo. The use cases combine these with the reservation
 * lookup and convert results with MoveInMapper. Dagger matches providers by return type and
 * qualifier, so their order here does not matter, but a second provider for the same type would
 * fail the build as a duplicate binding.
 */
package com.soldevik.guestapp.di.movein

import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.movein.MoveInDateFormatter
import com.soldevik.guestapp.features.movein.MoveInDateFormatterImpl
import com.soldevik.guestapp.features.movein.MoveInNavigator
import com.soldevik.guestapp.features.movein.MoveInNavigatorImpl
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItemMapper
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItemMapperImpl
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.Logger
import com.soldevik.movein.arch.FetchMoveInDetailsUseCase
import com.soldevik.movein.arch.FetchMoveInDetailsUseCaseImpl
import com.soldevik.movein.arch.GetMoveOutRulesUseCase
import com.soldevik.movein.arch.GetMoveOutRulesUseCaseImpl
import com.soldevik.movein.arch.ObserveMoveInUseCase
import com.soldevik.movein.arch.ObserveMoveInUseCaseImpl
import com.soldevik.movein.arch.SubmitMoveInDateHttpErrorMapper
import com.soldevik.movein.arch.SubmitMoveInDateHttpErrorMapperImpl
import com.soldevik.movein.arch.SubmitMoveInDateUseCase
import com.soldevik.movein.arch.SubmitMoveInDateUseCaseImpl
import com.soldevik.movein.arch.local.MoveInLocalRepo
import com.soldevik.movein.arch.local.MoveInLocalRepoImpl
import com.soldevik.movein.arch.remote.MoveInRemoteRepo
import com.soldevik.movein.arch.remote.MoveInRemoteRepoImpl
import com.soldevik.movein.arch.remote.MoveInService
import com.soldevik.movein.models.ArrangementMapper
import com.soldevik.movein.models.AssignedUserMapper
import com.soldevik.movein.models.InstructionsMapper
import com.soldevik.movein.models.MoveInMapper
import com.soldevik.movein.models.MoveInRangeMapper
import com.soldevik.movein.models.MoveInRangeMapperImpl
import com.soldevik.movein.models.PhotoMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.videos.models.VideoItemMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal object MoveInModule {

    /**
     * The MoveInRangeMapper passed in is the singleton from provideMoveInRangeMapper, so range
     * text here is built with the same TimeFormatter as elsewhere in the feature.
     */
    @Provides
    @Singleton
    fun provideMoveInDateFormatter(
        dateFormatter: DateFormatter,
        moveInRangeMapper: MoveInRangeMapper
    ): MoveInDateFormatter = MoveInDateFormatterImpl(
        dateFormatter = dateFormatter,
        moveInRangeMapper = moveInRangeMapper
    )

    @Provides
    @Singleton
    fun provideMoveInLocalRepo(
        database: GuestAppDatabase
    ): MoveInLocalRepo {
        // Gets the whole database rather than a single DAO, and this one instance is shared by the
        // observe, submit and fetch use cases.
        return MoveInLocalRepoImpl(database)
    }

    @Provides
    @Singleton
    fun provideAssignedUserMapper(): AssignedUserMapper {
        return AssignedUserMapper()
    }

    @Provides
    @Singleton
    fun provideArrangementMapper(
        instructionsMapper: InstructionsMapper
    ): ArrangementMapper {
        return ArrangementMapper(instructionsMapper)
    }

    /**
     * The PhotoMapper injected here is the same singleton that provideMoveInMapper receives, so
     * both paths map photos with one instance.
     */
    @Provides
    @Singleton
    fun provideInstructionsMapper(
        photoMapper: PhotoMapper
    ): InstructionsMapper {
        return InstructionsMapper(photoMapper)
    }

    @Provides
    @Singleton
    fun providePhotoMapper(): PhotoMapper {
        return PhotoMapper()
    }

    /**
     * Builds the mapper tree: ArrangementMapper holds InstructionsMapper, which holds PhotoMapper,
     * and this mapper also takes PhotoMapper and AssignedUserMapper directly.
     */
    @Provides
    @Singleton
    fun provideMoveInMapper(
        assignedUserMapper: AssignedUserMapper,
        arrangementMapper: ArrangementMapper,
        photoMapper: PhotoMapper
    ): MoveInMapper {
        return MoveInMapper(
            assignedUserMapper = assignedUserMapper,
            arrangementMapper = arrangementMapper,
            photoMapper = photoMapper
        )
    }

    @Provides
    @Singleton
    fun provideMoveInRangeMapper(timeFormatter: TimeFormatter): MoveInRangeMapper {
        return MoveInRangeMapperImpl(
            timeFormatter
        )
    }

    /**
     * Unlike the submit and fetch use cases, this one gets no remote repo, so it can only read
     * what MoveInLocalRepo already holds.
     */
    @Provides
    @Singleton
    fun provideObserveMoveInUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        moveInLocalRepo: MoveInLocalRepo,
        moveInMapper: MoveInMapper
    ): ObserveMoveInUseCase {
        return ObserveMoveInUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            moveInLocalRepo = moveInLocalRepo,
            moveInMapper = moveInMapper
        )
    }

    @Provides
    @Singleton
    fun providesMoveInNavigator(): MoveInNavigator = MoveInNavigatorImpl()

    /**
     * GetReservationUseCase and ReservationsLocalRepo are not provided in this module, so another
     * module in the same component must bind them or the graph will not compile.
     */
    @Provides
    @Singleton
    fun providesSubmitMoveInDateUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        moveInRemoteRepo: MoveInRemoteRepo,
        moveInLocalRepo: MoveInLocalRepo,
        moveInMapper: MoveInMapper,
        submitMoveInDateHttpErrorMapper: SubmitMoveInDateHttpErrorMapper,
        reservationsLocalRepo: ReservationsLocalRepo
    ): SubmitMoveInDateUseCase = SubmitMoveInDateUseCaseImpl(
        appCoroutineDispatchers = appCoroutineDispatchers,
        getReservationUseCase = getReservationUseCase,
        moveInRemoteRepo = moveInRemoteRepo,
        moveInLocalRepo = moveInLocalRepo,
        moveInMapper = moveInMapper,
        submitMoveInDateHttpErrorMapper = submitMoveInDateHttpErrorMapper,
        reservationsLocalRepo = reservationsLocalRepo
    )

    @Provides
    @Singleton
    fun providesMoveInRemoteRepo(
        moveInService: MoveInService
    ): MoveInRemoteRepo {
        return MoveInRemoteRepoImpl(
            moveInService = moveInService
        )
    }

    @Provides
    @Singleton
    fun provideSubmitMoveInDateHttpErrorMapper(): SubmitMoveInDateHttpErrorMapper {
        return SubmitMoveInDateHttpErrorMapperImpl()
    }

    @Provides
    @Singleton
    fun providesMoveInService(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): MoveInService {
        return retrofit.create(
            MoveInService::class.java
        )
    }

    @Provides
    @Singleton
    fun providesMoveInDetailItemMapper(
        moveInDateFormatter: MoveInDateFormatter,
        dynamicUrlCreator: DynamicUrlCreator,
        videoItemMapper: VideoItemMapper
    ): MoveInDetailItemMapper {
        // Arguments are positional, so their order must match the MoveInDetailItemMapperImpl
        // constructor.
        return MoveInDetailItemMapperImpl(moveInDateFormatter, dynamicUrlCreator, videoItemMapper)
    }

    /**
     * Gets both the remote and local repos plus the reservation lookup, but not the error mapper
     * or ReservationsLocalRepo that submitting uses.
     */
    @Provides
    @Singleton
    fun providesFetchMoveInDetailsUseCaseImpl(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        moveInRemoteRepo: MoveInRemoteRepo,
        moveInLocalRepo: MoveInLocalRepo,
        moveInMapper: MoveInMapper
    ): FetchMoveInDetailsUseCase {
        return FetchMoveInDetailsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            moveInRemoteRepo = moveInRemoteRepo,
            moveInLocalRepo = moveInLocalRepo,
            moveInMapper = moveInMapper
        )
    }

    /**
     * Move-out rules come from RemoteConfiguration, not from MoveInService, so this use case does
     * not depend on the network chain above.
     */
    @Provides
    @Singleton
    fun providesGetMoveOutRulesUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        remoteConfiguration: RemoteConfiguration,
        logger: Logger
    ): GetMoveOutRulesUseCase {
        return GetMoveOutRulesUseCaseImpl(appCoroutineDispatchers, remoteConfiguration, logger)
    }
}
