/*
 * Connects the chat message-action view model to the shared action list UI. It asks the model to
 * load data for one message and renders the collected items. Delete and resend clicks become
 * intents, and the model's persisted UI events are mapped onto the host's navigation callbacks.
 */
package com.soldevik.support.messageactions.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.support.messageactions.chat.arch.viewmodel.ChatMessageActionsUIEvent
import com.soldevik.support.messageactions.chat.arch.viewmodel.ChatMessageActionsViewModel
import com.soldevik.support.messageactions.chat.arch.viewmodel.DeleteMessage
import com.soldevik.support.messageactions.chat.arch.viewmodel.Dismiss
import com.soldevik.support.messageactions.chat.arch.viewmodel.LoadData
import com.soldevik.support.messageactions.chat.arch.viewmodel.ResendFollowUpCreationMessage
import com.soldevik.support.messageactions.chat.arch.viewmodel.ResendMessage
import com.soldevik.support.messageactions.ui.MessageActionContent
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

@Composable
fun ChatMessageActionScreen(
    isInFollowUpCreation: Boolean,
    messageId: String,
    supportCaseId: String,
    viewModel: ChatMessageActionsViewModel = hiltViewModel(),
    onResendFollowUpCreationMessage: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val state = viewModel.collectAsState()

    // Sends LoadData with the three arguments so the model knows which message and case to build
    // actions for.
    OnceEffect {
        viewModel.processIntent(
            LoadData(
                isInFollowUpCreation = isInFollowUpCreation,
                messageId = messageId,
                supportCaseId = supportCaseId,
            ),
        )
    }

    // Keyed on both callbacks, so the handler given to observePersistedUIEvents is rebuilt only
    // when a callback instance changes.
    val onEvent = remember<suspend (ChatMessageActionsUIEvent) -> Unit>(
        onResendFollowUpCreationMessage,
        onNavigateUp,
    ) {
        { uiEvent -> onUiEvent(uiEvent, onResendFollowUpCreationMessage, onNavigateUp) }
    }
    viewModel.observePersistedUIEvents(onEvent)

    MessageActionContent(
        items = state.value.items,
        onDeleteClick = { viewModel.processIntent(DeleteMessage) },
        onResendClick = { viewModel.processIntent(ResendMessage) },
    )
}

/**
 * Dismiss only navigates up, while ResendFollowUpCreationMessage goes to the callback that posts
 * the fragment result before navigating.
 */
private fun onUiEvent(
    uiEvent: ChatMessageActionsUIEvent,
    onResendFollowUpCreationMessage: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    when (uiEvent) {
        Dismiss -> onNavigateUp()
        ResendFollowUpCreationMessage -> onResendFollowUpCreationMessage()
    }
}
