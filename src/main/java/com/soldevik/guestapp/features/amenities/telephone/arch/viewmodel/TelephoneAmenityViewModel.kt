/*
 * Drives the telephone amenity screen: it starts in Loading, and LoadData looks up the current
 * reservation's property phone to move to TelephoneAvailable or NoTelephone. SharePhone hands the
 * number to the navigator's text sharing, reading it from the state the load set, so sharing only
 * does something after a load found a number.
 */
package com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.navigation.Navigator
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class TelephoneAmenityViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val navigator: Navigator,
) : BaseViewModel<TelephoneState, TelephoneIntent, Unit>() {

    override fun initialState(): TelephoneState = TelephoneState.Loading

    override suspend fun handleIntent(intent: TelephoneIntent) {
        when (intent) {
            TelephoneIntent.LoadData -> loadPhoneInfo()
            TelephoneIntent.SharePhone -> sharePhoneNumber()
        }
    }

    private suspend fun loadPhoneInfo() {
        val reservation = getReservationUseCase(Unit).get()
        val phone = reservation?.property?.phone
        // A null reservation, property or phone, or a blank number such as "  ", all end in
        // NoTelephone.
        if (!phone.isNullOrBlank()) {
            emitState(TelephoneState.TelephoneAvailable(phone))
        } else {
            emitState(TelephoneState.NoTelephone)
        }
    }

    private fun sharePhoneNumber() {
        // Kept in a local so the type check smart-casts it and the number shared is the one that
        // was checked; in Loading or NoTelephone nothing happens.
        val state = currentState
        if (state is TelephoneState.TelephoneAvailable) {
            navigator.shareText(
                state.telephoneNumber,
                TextResource.fromStringId(R.string.telephone_amenity_share_button_text)
            )
        }
    }
}
