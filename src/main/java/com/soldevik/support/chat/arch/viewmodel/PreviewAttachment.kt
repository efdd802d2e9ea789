/*
 * Chat intent that carries one message attachment to be previewed.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.support.session.ui.items.MessageAttachment

data class PreviewAttachment(
    val messageAttachment: MessageAttachment
) : SupportChatIntent()
