/*
 * Defines the intents that the move-in communicator view model accepts.
 */
package com.soldevik.movein.communicator.arch.viewmodel

sealed class MoveInCommunicatorIntent {
    data object ShowSuccessfulSavedDateTime : MoveInCommunicatorIntent()
}
