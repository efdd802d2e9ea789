/*
 * Submits a chosen move-in date for the current reservation to the remote API and copies a
 * successful reply into local storage. run loads the reservation, posts the date, then branches on
 * the ApiResult. On success it saves the move-in entity and then rewrites the locally cached
 * reservation's check-in. Each failure becomes a SubmitMoveInDateException that carries a
 * SubmitMoveInDateError, and blocking API errors also switch the stored move-in to view-only
 * before the throw.
 */
package com.soldevik.movein.arch

import com.soldevik.enums.CheckInState
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.movein.arch.local.MoveInLocalRepo
import com.soldevik.movein.arch.remote.MoveInDatePayload
import com.soldevik.movein.arch.remote.MoveInRemoteRepo
import com.soldevik.movein.arch.remote.MoveInResponse
import com.soldevik.movein.models.MoveInMapper
import com.soldevik.movein.models.SUBMIT_MOVE_IN_DATE_BLOCKING_ERRORS
import com.soldevik.movein.models.SubmitMoveInDateError
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.reservation.models.CheckIn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

internal class SubmitMoveInDateUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val moveInRemoteRepo: MoveInRemoteRepo,
    private val moveInLocalRepo: MoveInLocalRepo,
    private val moveInMapper: MoveInMapper,
    private val submitMoveInDateHttpErrorMapper: SubmitMoveInDateHttpErrorMapper,
    private val reservationsLocalRepo: ReservationsLocalRepo,
) :
    BaseNoResultUseCase<SubmitMoveInDateUseCase.SubmitMoveInDateParams>(),
    SubmitMoveInDateUseCase {
    /**
     * The work is remote and repository I/O, so it runs on the io dispatcher.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: SubmitMoveInDateUseCase.SubmitMoveInDateParams) {
        // A failed reservation lookup throws here, before any remote call, and that exception is
        // not wrapped in SubmitMoveInDateException.
        val reservation = getReservationUseCase(Unit).getOrThrow()
        when (val result = moveInRemoteRepo.submitMoveInDate(reservation.id, MoveInDatePayload(params.selectedDate))) {
            is ApiResult.ApiSuccess -> unwrapSuccessfulResponse(result.data, reservation.id)
            is ApiResult.ApiError -> {
                val error = submitMoveInDateHttpErrorMapper.map(result.code, result.errors)
                // The local state change happens before the throw, so the stored move-in is
                // already view-only when the exception reaches the caller.
                if (error in SUBMIT_MOVE_IN_DATE_BLOCKING_ERRORS) {
                    invalidateMoveInStatus(reservation.id)
                }
                // No cause is attached here; the HTTP code and raw errors survive only in the
                // message text.
                throw "${result.code} -> ${result.errors}".toThrowable(
                    submitMoveInDateError = error
                )
            }
            is ApiResult.NetworkError -> throw "Connection error".toThrowable(
                result.error,
                SubmitMoveInDateError.UNKNOWN
            )
            is ApiResult.UnknownError -> throw "Failed while submitting move-in date response".toThrowable(
                result.error,
                SubmitMoveInDateError.UNKNOWN
            )
        }
    }

    private suspend fun unwrapSuccessfulResponse(response: MoveInResponse?, reservationId: String) {
        // A success with an empty body is still reported as an UNKNOWN failure, and nothing is
        // written locally.
        if (response == null) {
            throw "No move-in response was returned".toThrowable(
                submitMoveInDateError = SubmitMoveInDateError.UNKNOWN
            )
        }
        // The move-in is saved first; if that save throws, the reservation stays unchanged.
        updateMoveIn(response)
        updateReservation(response, reservationId)
    }

    private suspend fun updateMoveIn(moveInResponse: MoveInResponse) {
        moveInLocalRepo.saveMoveIn(moveInMapper.toMoveInEntity(moveInResponse))
    }

    private suspend fun updateReservation(moveInResponse: MoveInResponse, reservationId: String) {
        // The check-in takes the start of the returned selected date range, not
        // params.selectedDate. If no reservation is cached locally, nothing is saved and no error
        // is raised.
        val reservation = reservationsLocalRepo.observeReservation(reservationId).firstOrNull()
            ?.copy(
                checkIn = CheckIn(moveInResponse.selectedDateRange.start)
            ) ?: return
        reservationsLocalRepo.save(reservation)
    }

    /**
     * Because cause defaults to null, calls without an underlying exception must pass the error by
     * name.
     */
    private fun String.toThrowable(
        cause: Throwable? = null,
        submitMoveInDateError: SubmitMoveInDateError,
    ): SubmitMoveInDateUseCase.SubmitMoveInDateException =
        SubmitMoveInDateUseCase.SubmitMoveInDateException(this, cause, submitMoveInDateError)

    /**
     * Does nothing when no move-in is stored for the reservation. Only the state changes, and
     * the rest of the entity is kept.
     */
    private suspend fun invalidateMoveInStatus(reservationId: String) {
        // Only the first emitted value is used, so this reads the stored move-in once rather than
        // observing it.
        moveInLocalRepo.observeByReservationId(reservationId)
            .firstOrNull()
            ?.let { entity ->
                entity.copy(
                    moveIn = entity.moveIn.copy(state = CheckInState.VIEW_ONLY.value)
                )
            }
            ?.let { moveInLocalRepo.saveMoveIn(it) }
    }
}
