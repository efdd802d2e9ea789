/*
 * Cancels a cleaning charge request on the remote charges service, with the work run on the IO
 * dispatcher. run first looks up the current reservation and then asks the charges repository to
 * delete the given charge under that reservation's id. A successful API result returns normally.
 * Every other result becomes a CancelCleaningChargeRequestException, and only unknown errors keep
 * the underlying cause.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo
import com.soldevik.reservation.arch.GetReservationUseCase

import kotlinx.coroutines.CoroutineDispatcher

class CancelCleaningChargeRequestUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val chargesRemoteRepo: ChargesRemoteRepo
) : BaseNoResultUseCase<CancelCleaningChargeRequestUseCase.Params>(),
    CancelCleaningChargeRequestUseCase {
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: CancelCleaningChargeRequestUseCase.Params) {
        // If the reservation lookup fails, getOrThrow passes that failure on and no delete request
        // is sent.
        val reservationId = getReservationUseCase(Unit).getOrThrow().id
        when (val result = chargesRemoteRepo.deleteChargeRequest(reservationId, params.chargeId)) {
            is ApiResult.ApiSuccess -> return
            is ApiResult.ApiError -> {
                // The message includes the params, the HTTP code and the server's error list, so a
                // failed cancel can be traced to its charge.
                throw toException(
                    """
                    Failed to delete charge request with $params
                    ${result.code} -> ${result.errors}
            """.trimIndent()
                )
            }

            is ApiResult.NetworkError -> throw toException("Connection error")
            is ApiResult.UnknownError -> throw toException(
                "Failed to delete charge request with $params",
                result.error
            )
        }
    }

    private fun toException(
        message: String,
        cause: Throwable? = null
    ): CancelCleaningChargeRequestUseCase.CancelCleaningChargeRequestException =
        CancelCleaningChargeRequestUseCase.CancelCleaningChargeRequestException(message, cause)
}
