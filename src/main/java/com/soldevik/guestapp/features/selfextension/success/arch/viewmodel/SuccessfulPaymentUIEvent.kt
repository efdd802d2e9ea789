/*
 * One-off events sent to the screen; CloseClicked tells it to close.
 */
package com.soldevik.guestapp.features.selfextension.success.arch.viewmodel

sealed class SuccessfulPaymentUIEvent {
    object CloseClicked : SuccessfulPaymentUIEvent()
}
