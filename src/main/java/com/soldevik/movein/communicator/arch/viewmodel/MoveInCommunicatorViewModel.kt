/*
 * Relays intents into UI events and keeps no state of its own. Its state type is Unit, and each
 * intent is handed straight on as the matching UI event.
 */
package com.soldevik.movein.communicator.arch.viewmodel

import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class MoveInCommunicatorViewModel @Inject constructor() :
    BaseViewModel<Unit, MoveInCommunicatorIntent, MoveInCommunicatorUIEvent>() {

    override fun initialState() = Unit

    /**
     * The when has no else branch, so adding an intent subtype makes this fail to compile until a
     * branch is added.
     */
    override suspend fun handleIntent(intent: MoveInCommunicatorIntent) = when (intent) {
        is MoveInCommunicatorIntent.ShowSuccessfulSavedDateTime -> emitUIEvent(
            MoveInCommunicatorUIEvent.ShowSuccessfulSavedDateTime
        )
    }
}
