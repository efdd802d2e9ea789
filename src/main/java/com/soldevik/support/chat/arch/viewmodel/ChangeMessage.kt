/*
 * Support chat intent carrying the new message text from input.
 */
package com.soldevik.support.chat.arch.viewmodel

data class ChangeMessage(val message: String) : SupportChatIntent()
