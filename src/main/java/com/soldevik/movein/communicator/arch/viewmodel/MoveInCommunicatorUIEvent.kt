/*
 * Defines the one-off UI events that the move-in communicator view model emits.
 */
package com.soldevik.movein.communicator.arch.viewmodel

sealed class MoveInCommunicatorUIEvent {
    data object ShowSuccessfulSavedDateTime : MoveInCommunicatorUIEvent()
}
