/*
 * Builds the bank-transfer payment path. The singletons here are a Retrofit-backed remote repo, an
 * HTTP error mapper and a details item mapper. CompleteBankTransferUseCaseImpl combines the repo
 * and error mapper with the reservation lookup, S3 configuration and reservation-end update use
 * cases, which come from bindings outside this module. No provider in this module consumes
 * BankTransferDetailsItemMapper.
 */
package com.soldevik.guestapp.di.paymentproviders

import com.soldevik.aws.arch.GetS3ConfigurationUseCase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.selfextension.booking.arch.UpdateReservationEndUseCase
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.CompleteBankTransferHttpErrorMapper
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.CompleteBankTransferHttpErrorMapperImpl
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.CompleteBankTransferUseCase
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.CompleteBankTransferUseCaseImpl
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote.BankTransferRemoteRepo
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote.BankTransferRemoteRepoImpl
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote.BankTransferService
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.reservation.arch.GetReservationUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
object BankTransferModule {

    @Singleton
    @Provides
    fun provideBankTransferDetailsItemMapper(): BankTransferDetailsItemMapper {
        return BankTransferDetailsItemMapper()
    }

    /**
     * Consumers depend only on the CompleteBankTransferHttpErrorMapper interface, and the
     * implementation is chosen here.
     */
    @Singleton
    @Provides
    fun provideCompleteBankTransferHttpErrorMapper(): CompleteBankTransferHttpErrorMapper {
        return CompleteBankTransferHttpErrorMapperImpl()
    }

    @Singleton
    @Provides
    fun providesBankTransferRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): BankTransferRemoteRepo {
        val service = retrofit.create(BankTransferService::class.java)
        return BankTransferRemoteRepoImpl(service)
    }

    /**
     * This is the only place in this module where the remote repo and the error mapper are
     * consumed.
     */
    @Singleton
    @Provides
    fun provideCompleteBankTransferUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        bankTransferRemoteRepo: BankTransferRemoteRepo,
        completeBankTransferHttpErrorMapper: CompleteBankTransferHttpErrorMapper,
        getS3ConfigurationUseCase: GetS3ConfigurationUseCase,
        updateReservationEndUseCase: UpdateReservationEndUseCase
    ): CompleteBankTransferUseCase {
        // The six arguments are passed by position, so their order must match the
        // CompleteBankTransferUseCaseImpl constructor.
        return CompleteBankTransferUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            bankTransferRemoteRepo,
            completeBankTransferHttpErrorMapper,
            getS3ConfigurationUseCase,
            updateReservationEndUseCase
        )
    }
}
