/*
 * SupportChatListUIEvent carrying one supportCaseId; equal ids make equal events.
 */
package com.soldevik.support.chatlist.arch.viewmodel

internal data class NavigateToChat(
    val supportCaseId: String
) : SupportChatListUIEvent()
