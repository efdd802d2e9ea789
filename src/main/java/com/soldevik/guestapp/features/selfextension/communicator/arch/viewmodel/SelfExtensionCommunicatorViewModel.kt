/*
 * Relays an installment chosen on one self-extension screen to the others: handleIntent receives
 * the intent and emits a state that wraps the installment in OnceOffState.
 */
package com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState
import javax.inject.Inject

/**
 * ViewModel to manage Communication between Self-Extension's Screens with each other.
 */
class SelfExtensionCommunicatorViewModel @Inject constructor() : BaseViewModel<SelfExtensionCommunicatorState, SelfExtensionCommunicatorIntent, Unit>() {

    /**
     * Starts at NoOp, so nothing is acted on before the first intent arrives.
     */
    override fun initialState() = SelfExtensionCommunicatorState.NoOp

    override suspend fun handleIntent(intent: SelfExtensionCommunicatorIntent) {
        // The when covers the sealed intent class, so any new intent subtype needs a branch here.
        when (intent) {
            is SelfExtensionCommunicatorIntent.RecalculatePriceBreakDown -> handleRecalculatePriceBreakDown(intent.selectedInstallment)
        }
    }

    private fun handleRecalculatePriceBreakDown(selectedInstallment: Installments) {
        emitState(SelfExtensionCommunicatorState.RecalculatePriceBreakDown(OnceOffState(selectedInstallment)))
    }

}
