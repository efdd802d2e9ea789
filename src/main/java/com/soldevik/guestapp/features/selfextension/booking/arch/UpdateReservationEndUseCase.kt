/*
 * Declares the contract for changing the current reservation's end date and recording why an
 * extension is pending, with no result returned.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch

import com.soldevik.enums.PendingExtensionReason
import com.soldevik.interactor.NoResultUseCase
import org.threeten.bp.LocalDate

interface UpdateReservationEndUseCase : NoResultUseCase<UpdateReservationEndUseCase.Params> {
    data class Params(
        val endDate: LocalDate,
        val reason: PendingExtensionReason,
    )
}
