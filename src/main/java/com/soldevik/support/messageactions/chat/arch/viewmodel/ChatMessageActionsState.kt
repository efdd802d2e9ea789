/*
 * Screen state: the action items offered for one chat message.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel

import com.soldevik.support.messageactions.ui.items.MessageActionItem

data class ChatMessageActionsState(
    val items: List<MessageActionItem>
)
