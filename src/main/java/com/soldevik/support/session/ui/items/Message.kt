/*
 * Chat message as shown in the UI: text, type, format, timestamp and delivery state.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.chat.ui.MessageUiState
import com.soldevik.support.chat.ui.MessageUiType
import com.soldevik.support.session.models.MessageFormat

data class Message(
    val text: TextResource,
    val messageType: MessageUiType,
    val messageFormat: MessageFormat,
    val timestamp: String,
    val state: MessageUiState
) : ChatItem() {

    /**
     * Computed once when the object is built: true only when state is FAILED, and copy()
     * recomputes it from the new state.
     */
    val highlightError: Boolean = state == MessageUiState.FAILED
}
