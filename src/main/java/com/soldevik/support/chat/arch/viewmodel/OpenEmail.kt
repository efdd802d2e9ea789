/*
 * Event holding a single email string, with value-based equality.
 */
package com.soldevik.support.chat.arch.viewmodel

data class OpenEmail(
    val email: String
) : SupportChatUIEvent()
