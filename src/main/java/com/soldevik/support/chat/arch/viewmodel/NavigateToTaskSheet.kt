package com.soldevik.support.chat.arch.viewmodel

/**
 * Event holding one task id; two events with equal ids compare equal.
 */
data class NavigateToTaskSheet(val taskId: String) : SupportChatUIEvent()
