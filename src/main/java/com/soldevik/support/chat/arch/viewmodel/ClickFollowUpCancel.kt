/*
 * Payload-free support chat intent; compared by identity as a singleton.
 */
package com.soldevik.support.chat.arch.viewmodel

data object ClickFollowUpCancel : SupportChatIntent()
