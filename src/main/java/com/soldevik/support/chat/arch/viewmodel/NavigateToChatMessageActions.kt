/*
 * Event holding a message id and a support case id; equal when both match.
 */
package com.soldevik.support.chat.arch.viewmodel

data class NavigateToChatMessageActions(
    val messageId: String,
    val supportCaseId: String,
) : SupportChatUIEvent()
