package com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.viewmodel.OnceOffState

/**
 * [SelfExtensionCommunicatorState] represents every possible state emitted by
 * [SelfExtensionCommunicatorViewModel].
 *
 * For example [NoOp] is used to represent nothing to be triggered and thus
 * nothing to be updated/emitted.
 */
sealed class SelfExtensionCommunicatorState {

    /**
     * Initial state, so observers get no installment to act on until an intent arrives.
     */
    data object NoOp : SelfExtensionCommunicatorState()
    /**
     * The selection is wrapped in OnceOffState by the view model, one wrapper per intent.
     */
    data class RecalculatePriceBreakDown(val selectedInstallment: OnceOffState<Installments>) : SelfExtensionCommunicatorState()

}
