/*
 * Immutable snapshot of the support chat screen state. showSendButton is a body property computed
 * once at construction, so each copy() with a new message or attachment list recomputes it, and as
 * a body property it is left out of equals, hashCode, toString and copy parameters.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment
import com.soldevik.support.session.ui.items.ChatItem
import com.soldevik.support.session.ui.items.Choice
import com.soldevik.textresource.isNotBlank

data class SupportChatState(
    val title: TextResource,
    val message: TextResource,
    val tasksButtonTitle: TextResource?,
    val showRetryBlankSlate: Boolean,
    val items: List<ChatItem>,
    val choices: List<Choice>,
    val selectedAttachments: List<SelectedAttachment>,
    val hideChatInput: Boolean,
    val shouldDisableChatInput: Boolean,
    val overflowMessage: TextResource?,
    val requireMessageToShowSend: Boolean,
) {
    /**
     * For example, one attachment with a blank message gives false when requireMessageToShowSend
     * is true, and true otherwise.
     */
    val showSendButton: Boolean = if (requireMessageToShowSend) {
        message.isNotBlank
    } else {
        selectedAttachments.isNotEmpty() || message.isNotBlank
    }
}
