/*
 * Loads the current reservation on LoadData and turns its property's package information into list
 * items for the screen. handleIntent dispatches to handleLoadData, which either emits a new state
 * holding the mapped items or, when the package information is null, logs an exception and emits a
 * ShowSomethingWentWrong event. The state starts with an empty item list.
 */
package com.soldevik.propertydetails.packageinformation.arch.viewmodel

import com.soldevik.logger.GALegacyLogger
import com.soldevik.propertydetails.packageinformation.models.PackageInformationListItemMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class PackageInformationViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val packageInformationListItemMapper: PackageInformationListItemMapper
) : BaseViewModel<PackageInformationState, PackageInformationIntent, PackageInformationUIEvent>() {

    override fun initialState(): PackageInformationState {
        return PackageInformationState(
            items = emptyList()
        )
    }

    override suspend fun handleIntent(intent: PackageInformationIntent) {
        when (intent) {
            is PackageInformationIntent.LoadData -> handleLoadData()
        }
    }

    private suspend fun handleLoadData() {
        // getOrThrow throws a failed reservation lookup out of handleIntent; only a null package
        // information leads to the error event.
        val reservation = getReservationUseCase(Unit).getOrThrow()

        val packageInformation = reservation.property.packageInformation
        if (packageInformation == null) {
            GALegacyLogger.e(PackageInformationIsMissingException(reservation))
            emitUIEvent(PackageInformationUIEvent.ShowSomethingWentWrong)
            // Returning here leaves the state with its previous items.
            return
        }

        val packageInformationListItems = packageInformationListItemMapper.map(
            items = packageInformation.items
        )
        emitState(
            currentState.copy(
                items = packageInformationListItems
            )
        )
    }

    /**
     * Carries the reservation id so the logged error shows which reservation lacked package
     * information.
     */
    private class PackageInformationIsMissingException(reservation: Reservation) : Exception(
        "Package information is missing from reservationId: ${reservation.id}"
    )
}
