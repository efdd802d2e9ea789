/*
 * State holding the action items for the message, in list order.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel

import com.soldevik.support.messageactions.ui.items.MessageActionItem

data class SessionMessageActionsState(
    val items: List<MessageActionItem>,
)
