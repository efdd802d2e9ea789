package com.soldevik.support.chat.arch.viewmodel

/**
 * Sends the typed message with the selected attachments.
 */
data class Send(val message: String) : SupportChatIntent()
