/*
 * Asks the remote service to extend the expiration of a self-extension booking request for the
 * current reservation, running on the IO dispatcher. run loads the reservation first, because the
 * repository needs its id along with the request id. It then branches on the ApiResult: a success
 * returns normally, an API error is mapped to a typed error and thrown, and an unknown error is
 * thrown with its cause.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch

import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionRemoteRepo
import com.soldevik.guestapp.features.selfextension.error.models.ExtendSelfExtensionExpirationError
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class ExtendSelfExtensionExpirationUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val selfExtensionRemoteRepo: SelfExtensionRemoteRepo,
    private val extendSelfExtensionExpirationHttpErrorMapper: ExtendSelfExtensionExpirationHttpErrorMapper,
) :
    BaseNoResultUseCase<ExtendSelfExtensionExpirationUseCase.Params>(),
    ExtendSelfExtensionExpirationUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: ExtendSelfExtensionExpirationUseCase.Params) {
        // getOrThrow rethrows a failed lookup, so no request is sent without a reservation.
        val reservation = getReservationUseCase(Unit).getOrThrow()

        val response = selfExtensionRemoteRepo.extendSelfExtensionExpiration(
            reservationId = reservation.id,
            bookingRequestId = params.bookingRequestId,
        )

        when (response) {
            is ApiResult.ApiSuccess -> {
                // all good
            }
            is ApiResult.ApiError -> {
                val error = extendSelfExtensionExpirationHttpErrorMapper.map(
                    response.code,
                    response.errors,
                )
                // The exception carries the mapped error so callers can branch on it, while the
                // message keeps the raw code and errors.
                throw toThrowable(
                    message = "${response.code} -> ${response.errors}",
                    error = error,
                )
            }
            is ApiResult.NetworkError -> {
                // network errors are ignored
            }
            is ApiResult.UnknownError -> {
                // There is no mapped error here, so toThrowable falls back to UNKNOWN and keeps
                // the original throwable as the cause.
                throw toThrowable(
                    message = "Failed while processing extendSelfExtensionExpiration() response",
                    cause = response.error,
                )
            }
        }
    }

    private fun toThrowable(
        message: String,
        cause: Throwable? = null,
        error: ExtendSelfExtensionExpirationError = ExtendSelfExtensionExpirationError.UNKNOWN,
    ): Throwable = ExtendSelfExtensionExpirationUseCase.ExtendSelfExtensionExpirationException(
        message,
        cause,
        error,
    )
}
