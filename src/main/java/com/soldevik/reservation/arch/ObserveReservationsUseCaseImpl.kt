/*
 * Streams whether a reservation is selected. Each value from the local repo's selected-reservation
 * flow first triggers a fetch with Params(false), whose result is ignored. The value is then
 * mapped to an availability state. Nothing emits until the repo flow does, and the stream runs on
 * the io dispatcher.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/**
 * The opt-in is required because mapLatest is marked experimental in kotlinx.coroutines.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ObserveReservationsUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val fetchReservationsUseCase: FetchReservationsUseCase,
    private val reservationsLocalRepo: ReservationsLocalRepo,
) : BaseFlowUseCase<ReservationAvailability, Unit>(), ObserveReservationsUseCase {
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<ReservationAvailability> {
        // onEach suspends until the fetch returns, so each value reaches the mapping only after
        // its fetch has finished.
        return reservationsLocalRepo.observeSelectedReservation()
            .onEach { fetchReservationsUseCase(FetchReservationsUseCase.Params(false)) }
            .mapLatest { reservation ->
                if (reservation == null) {
                    // A null selection, meaning no reservation is selected, is reported as
                    // NotAvailable.
                    ReservationAvailability.NotAvailable
                } else {
                    // A non-null selection is wrapped so collectors receive the Reservation
                    // itself.
                    ReservationAvailability.Available(reservation)
                }
            }
    }
}
