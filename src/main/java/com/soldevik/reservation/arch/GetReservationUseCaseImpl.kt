/*
 * Returns the selected reservation after asking for a refresh first. run waits for the fetch use
 * case to finish with Params(false) and ignores its result. It then reads the first value of the
 * local repo's selected-reservation flow. A null value becomes
 * Failure(MissingReservationException).
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.reservation.exception.MissingReservationException
import com.soldevik.reservation.models.Reservation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

internal class GetReservationUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val reservationsLocalRepo: ReservationsLocalRepo,
    private val fetchReservationsUseCase: FetchReservationsUseCase,
) : BaseResultUseCase<Reservation, Unit>(), GetReservationUseCase {
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    /**
     * Because the fetch is a suspend call, the local read happens only after it returns. A failed
     * fetch still falls through to the read.
     */
    override suspend fun run(params: Unit): Result<Reservation> {
        // Do not consider the result of the fetch operation.
        fetchReservationsUseCase(FetchReservationsUseCase.Params(false))

        // firstOrNull reads one value and stops collecting. It also returns null if the flow
        // completes without emitting, and that case becomes the same Failure.
        val reservation = reservationsLocalRepo.observeSelectedReservation().firstOrNull()

        return if (reservation == null) {
            Failure(MissingReservationException())
        } else {
            Success(reservation)
        }
    }
}
