/*
 * Intent that identifies, by message id, a message to send again.
 */
package com.soldevik.support.chat.arch.viewmodel

data class Resend(
    val messageId: String
) : SupportChatIntent()
