/*
 * Dagger binding that exposes GetContractUseCase as a GetContractUseCaseImpl built from the shared
 * coroutine dispatchers and the reservation use case.
 */
package com.soldevik.guestapp.di.contract

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.myplace.arch.GetContractUseCase
import com.soldevik.myplace.arch.GetContractUseCaseImpl
import com.soldevik.reservation.arch.GetReservationUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ContractModule {

    @Provides
    @Singleton
    fun provideGetContractUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase
    ): GetContractUseCase =
        GetContractUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase
        )
}
