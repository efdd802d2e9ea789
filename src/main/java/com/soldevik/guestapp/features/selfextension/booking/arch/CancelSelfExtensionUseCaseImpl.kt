/*
 * Cancels a self-extension booking request on the IO dispatcher. It first loads the current
 * reservation, then asks the remote repo to cancel the request under that reservation's id. Any
 * ApiResult other than success becomes a CancelSelfExtensionException.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch

import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionRemoteRepo
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.reservation.arch.GetReservationUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

internal class CancelSelfExtensionUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val selfExtensionRemoteRepo: SelfExtensionRemoteRepo
) : BaseNoResultUseCase<CancelSelfExtensionUseCase.Params>(),
    CancelSelfExtensionUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: CancelSelfExtensionUseCase.Params) {
        // Params hold only the booking request id, so the reservation id is read here first. If
        // this lookup fails, getOrThrow ends the call before any remote cancel is attempted.
        val reservation = getReservationUseCase(Unit).getOrThrow()

        val result = selfExtensionRemoteRepo.cancelSelfExtension(
            reservationId = reservation.id,
            bookingRequestId = params.bookingRequestId
        )
        // Only success returns normally. ApiError, network failure and UnknownError all throw.
        when (result) {
            is ApiResult.ApiSuccess -> {}
            is ApiResult.ApiError -> throw "${result.code} -> ${result.errors}".toThrowable()
            // Network failures are reported as errors
            is ApiResult.NetworkError -> throw "Network failure while calling cancelSelfExtension()".toThrowable()
            is ApiResult.UnknownError -> throw "Failed while processing cancelSelfExtension() response".toThrowable(result.error)
        }
    }

    /**
     * Wraps a message and an optional cause in the use case's declared exception type. The
     * ApiError branch passes no cause, so only the UnknownError branch keeps one.
     */
    private fun String.toThrowable(
        cause: Throwable? = null
    ): Throwable = CancelSelfExtensionUseCase.CancelSelfExtensionException(
        message = this,
        cause = cause
    )
}
