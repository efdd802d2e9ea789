/*
 * One-off landing screen events; the only one navigates to bank details.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel

sealed class BankTransferLandingUIEvent {
    data object NavigateToBankDetails : BankTransferLandingUIEvent()
}
