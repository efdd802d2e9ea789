/*
 * Returns the stored reservations after first waiting for a refresh request, Params(false). The
 * fetch result is ignored, so a failed fetch still leads to a read of the local repo. That read is
 * always wrapped in Success.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.reservation.models.Reservation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

internal class GetReservationsUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val reservationsLocalRepo: ReservationsLocalRepo,
    private val fetchReservationsUseCase: FetchReservationsUseCase,
) : BaseResultUseCase<List<Reservation>, Unit>(), GetReservationsUseCase {
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit): Result<List<Reservation>> {
        // Do not consider the result of the fetch operation.
        fetchReservationsUseCase(FetchReservationsUseCase.Params(false))

        val reservations = reservationsLocalRepo.getReservations()
        // No Failure path exists here. An empty list is returned as Success(emptyList).
        return Success(reservations)
    }
}
