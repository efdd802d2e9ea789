/*
 * Holds one snapshot of the support chat screen and derives display flags from it. The four body
 * properties are computed once in init from the constructor values, so every copy() recomputes
 * them. Because they sit outside the constructor, they take no part in equals, hashCode or
 * toString.
 */
package com.soldevik.support.session.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.chat.ui.MessageUiType
import com.soldevik.support.session.ui.items.ChatItem
import com.soldevik.support.session.ui.items.Message
import com.soldevik.support.ui.items.SelectableDay
import com.soldevik.support.ui.items.SelectableTimeslot
import com.soldevik.textresource.isNotBlank

data class SupportSessionState(
    val comment: TextResource,
    val chatInputHint: TextResource,
    val noteLabel: String?,
    val currentChatItems: List<ChatItem>,
    val previousChatItems: List<ChatItem>,
    val choices: List<ChatItem>,
    val chatInputDayItems: List<SelectableDay>,
    val chatInputTimeSlotItems: List<SelectableTimeslot>,
    val showRetryBlankSlate: Boolean,
    val ticketCreationOverflowTitle: TextResource?,
    val activeDialog: SupportSessionDialogType?,
    val enableAttachments: Boolean,
    val hideChatInput: Boolean,
    val selectedAttachments: List<SelectedAttachment>,
    val requireMessageToShowSend: Boolean,
) {
    val disableChatInput: Boolean
    val showSendButton: Boolean
    val showChoices: Boolean
    val items: List<ChatItem>

    init {
        disableChatInput = ticketCreationOverflowTitle != null
        // When requireMessageToShowSend is set, attachments alone never show Send. For example, a
        // blank comment with one attachment gives false here, but true in the else branch.
        showSendButton = if (requireMessageToShowSend) {
            comment.isNotBlank
        } else {
            selectedAttachments.isNotEmpty() || comment.isNotBlank
        }
        // Choices are offered only when the latest message came from the other side
        val lastMessage = currentChatItems.filterIsInstance<Message>().lastOrNull()
        // If currentChatItems holds no Message at all, lastMessage is null and choices stay
        // hidden.
        showChoices = lastMessage?.messageType == MessageUiType.INCOMING
        // Shown choices always go last, after all previous and then current items.
        items = if (showChoices) {
            previousChatItems.plus(currentChatItems).plus(choices)
        } else {
            previousChatItems.plus(currentChatItems)
        }
    }
}
