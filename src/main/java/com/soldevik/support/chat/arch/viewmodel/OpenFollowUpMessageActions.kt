/*
 * Payload-free intent singleton, extending SupportChatIntent rather than SupportChatUIEvent.
 */
package com.soldevik.support.chat.arch.viewmodel

data object OpenFollowUpMessageActions : SupportChatIntent()
