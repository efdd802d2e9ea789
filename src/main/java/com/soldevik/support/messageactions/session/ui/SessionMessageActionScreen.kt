/*
 * Drives the message-action sheet from SessionMessageActionsViewModel. The screen collects the
 * view model's state to render its items and sends LoadData with the message id once. It forwards
 * delete and resend clicks as intents. It also observes persisted UI events, and a Dismiss event
 * triggers the navigate-up callback that the fragment supplied.
 */
package com.soldevik.support.messageactions.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.support.messageactions.session.arch.viewmodel.DeleteMessage
import com.soldevik.support.messageactions.session.arch.viewmodel.Dismiss
import com.soldevik.support.messageactions.session.arch.viewmodel.LoadData
import com.soldevik.support.messageactions.session.arch.viewmodel.ResendMessage
import com.soldevik.support.messageactions.session.arch.viewmodel.SessionMessageActionsUIEvent
import com.soldevik.support.messageactions.session.arch.viewmodel.SessionMessageActionsViewModel
import com.soldevik.support.messageactions.ui.MessageActionContent
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

const val SUPPORT_MESSAGE_ACTION_DRAWER_TAG = "support_message_action_drawer_tag"

@Composable
fun SessionMessageActionScreen(
    messageId: String,
    viewModel: SessionMessageActionsViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    val state by viewModel.collectAsState()
    // emit a LoadData event to the viewmodel to trigger loading the ui state
    OnceEffect { viewModel.processIntent(LoadData(messageId)) }

    // Remembered per onNavigateUp, so observePersistedUIEvents gets the same handler instance
    // across recompositions until the callback itself changes.
    val onUIEvent: suspend (SessionMessageActionsUIEvent) -> Unit = remember(onNavigateUp) {
        { uiEvent -> onUiEvent(uiEvent, onNavigateUp) }
    }

    viewModel.observePersistedUIEvents(onUIEvent)

    // DeleteMessage and ResendMessage carry no message id, so they depend on the view model
    // already holding one, which here comes from LoadData.
    MessageActionContent(
        items = state.items,
        onDeleteClick = { viewModel.processIntent(DeleteMessage) },
        onResendClick = { viewModel.processIntent(ResendMessage) },
    )
}

/**
 * Maps each UI event to an action. Dismiss leaves the screen through onNavigateUp.
 */
private fun onUiEvent(uiEvent: SessionMessageActionsUIEvent, onNavigateUp: () -> Unit) {
    when (uiEvent) {
        Dismiss -> onNavigateUp()
    }
}
