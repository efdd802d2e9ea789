/*
 * Telephone screen states; only TelephoneAvailable carries a number, which is non-blank when the
 * view model sets it.
 */
package com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel

sealed class TelephoneState {
    data object Loading : TelephoneState()
    data object NoTelephone : TelephoneState()
    data class TelephoneAvailable(val telephoneNumber: String) : TelephoneState()
}
