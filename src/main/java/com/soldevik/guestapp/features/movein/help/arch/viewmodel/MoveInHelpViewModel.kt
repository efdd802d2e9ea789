/*
 * Drives the move-in help screen. It starts with only the message option, and a LoadData intent
 * fetches the agent's phone number to add a call option ahead of it. Selecting an option logs an
 * analytics action and emits a navigation event. Selection does not change state.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel

import com.soldevik.cxagent.arch.GetCXAgentUseCase
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker
import com.soldevik.guestapp.features.movein.analytics.MoveInInstructionsHelpAction
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpItem.CallUsMoveInHelpItem
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpItem.SendMessageItem
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpUIEvent.NavigateToMakeCall
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpUIEvent.NavigateToSendAMessage
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class MoveInHelpViewModel @Inject constructor(
    private val getCXAgentUseCase: GetCXAgentUseCase,
    private val moveInAnalyticsTracker: MoveInAnalyticsTracker
) : BaseViewModel<MoveInHelpState, MoveInHelpIntent, MoveInHelpUIEvent>() {

    /**
     * Before loading, no phone number is known, so only the message option is offered.
     */
    override fun initialState(): MoveInHelpState {
        return MoveInHelpState(items = listOf(SendMessageItem))
    }

    override suspend fun handleIntent(intent: MoveInHelpIntent) {
        when (intent) {
            LoadData -> {
                handleLoadData()
            }
            is SelectHelpItem -> {
                handleMoveInHelpItemClicked(intent.item)
            }
        }
    }

    /**
     * Both subtypes are handled, so this when covers every help option.
     */
    private fun handleMoveInHelpItemClicked(clickedItem: MoveInHelpItem) {
        when (clickedItem) {
            is CallUsMoveInHelpItem -> handleCallUs(phoneNumber = clickedItem.phoneNumber)
            is SendMessageItem -> handleSendAMessage()
        }
    }

    private suspend fun handleLoadData() {
        // If getOrThrow throws, no state is emitted and the list keeps its initial single entry.
        val getCXAgentResult = getCXAgentUseCase.invoke(Unit)
        val cxAgent = getCXAgentResult.getOrThrow()


        // The list is rebuilt from scratch, so repeated loads replace it rather than append to it,
        // and the call option comes first.
        val items: List<MoveInHelpItem> = listOf(
            CallUsMoveInHelpItem(cxAgent.phone),
            SendMessageItem
        )
        emitStateSafe { currentState ->
            currentState.copy(
                items = items
            )
        }
    }

    private fun handleCallUs(phoneNumber: String) {
        // Tracking happens before the event is emitted, each time the option is selected.
        moveInAnalyticsTracker.trackMoveInInstructionsHelp(MoveInInstructionsHelpAction.PHONE_CALL)
        emitUIEvent(NavigateToMakeCall(phoneNumber = phoneNumber))
    }

    private fun handleSendAMessage() {
        moveInAnalyticsTracker.trackMoveInInstructionsHelp(MoveInInstructionsHelpAction.MESSAGE)
        emitUIEvent(NavigateToSendAMessage)
    }
}
