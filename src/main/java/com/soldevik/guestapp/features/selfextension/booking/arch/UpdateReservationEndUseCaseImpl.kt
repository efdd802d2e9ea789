/*
 * Moves the current reservation's end to a new date and records the pending-extension reason,
 * working only through the local repository. It loads the reservation and builds the new end from
 * the given date plus the old end's time and zone. It then saves a modified copy, and no remote
 * call is made.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import kotlinx.coroutines.CoroutineDispatcher
import org.threeten.bp.ZonedDateTime

class UpdateReservationEndUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val reservationsLocalRepo: ReservationsLocalRepo,
) : BaseNoResultUseCase<UpdateReservationEndUseCase.Params>(),
    UpdateReservationEndUseCase
{
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: UpdateReservationEndUseCase.Params) {
        val reservation = getReservationUseCase(Unit).getOrThrow()
        // keep the original end time and zone, only the date changes
        val newEnd = ZonedDateTime.of(params.endDate, reservation.end.toLocalTime(), reservation.end.zone)

        // Only end and pendingExtensionReason differ from the loaded reservation. The enum's value
        // is stored, not the enum itself.
        reservationsLocalRepo.save(
            reservation.copy(
                end = newEnd,
                pendingExtensionReason = params.reason.value,
            )
        )
    }
}
