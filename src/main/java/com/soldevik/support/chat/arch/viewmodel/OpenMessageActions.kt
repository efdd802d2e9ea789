/*
 * Intent carrying only a message id, compared by value.
 */
package com.soldevik.support.chat.arch.viewmodel

data class OpenMessageActions(
    val messageId: String
) : SupportChatIntent()
