package com.soldevik.support.chat.arch.viewmodel

/**
 * Event holding one support case id, compared by value as a data class.
 */
data class NavigateToTasksList(val supportCaseId: String) : SupportChatUIEvent()
