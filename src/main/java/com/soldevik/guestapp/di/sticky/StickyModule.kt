/*
 * Wires the sticky-component feature into the Dagger graph as app-wide singletons. One local repo,
 * built over the database's sticky component DAO, is shared by the init, get and hide use cases,
 * so they all work on the same repository instance. The get use case is bound per component type
 * under a qualifier, because GetStickyComponentUseCaseImpl takes the type as a constructor
 * argument; this module binds it only for CHECK_IN_FEEDBACK.
 */
package com.soldevik.guestapp.di.sticky

import com.soldevik.enums.StickyComponentType
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.stickycomponent.arch.GetStickyComponentUseCase
import com.soldevik.stickycomponent.arch.GetStickyComponentUseCaseImpl
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCaseImpl
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCaseImpl
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepoImpl
import com.soldevik.stickycomponent.models.StickyComponentMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object StickyModule {

    /**
     * Singleton scope means every use case below receives this one repo instance; its DAO comes
     * from the injected GuestAppDatabase.
     */
    @Provides
    @Singleton
    fun provideStickyComponentsLocalRepo(guestAppDatabase: GuestAppDatabase): StickyComponentsLocalRepo =
            StickyComponentsLocalRepoImpl(guestAppDatabase.stickyComponentDao())

    /**
     * Of the use cases here, only this one takes the StickyComponentMapper.
     */
    @Provides
    @Singleton
    fun provideInitStickyComponentUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            stickyComponentsLocalRepo: StickyComponentsLocalRepo,
            stickyComponentMapper: StickyComponentMapper
    ): InitStickyComponentUseCase =
            InitStickyComponentUseCaseImpl(appCoroutineDispatchers, stickyComponentsLocalRepo, stickyComponentMapper)

    @Provides
    @Singleton
    @GetCheckInFeedbackStickyComponentUseCase
    fun provideGetCheckInFeedbackStickyComponentUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            stickyComponentsLocalRepo: StickyComponentsLocalRepo,
            getReservationUseCase: GetReservationUseCase
    ): GetStickyComponentUseCase =
            GetStickyComponentUseCaseImpl(appCoroutineDispatchers, StickyComponentType.CHECK_IN_FEEDBACK, stickyComponentsLocalRepo, getReservationUseCase)

    /**
     * Needs neither the mapper nor a reservation lookup, only the shared repo and the dispatchers.
     */
    @Provides
    @Singleton
    fun provideHideStickyComponentUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            stickyComponentsLocalRepo: StickyComponentsLocalRepo
    ): HideStickyComponentUseCase =
            HideStickyComponentUseCaseImpl(appCoroutineDispatchers, stickyComponentsLocalRepo)
}
