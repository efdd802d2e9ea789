/*
 * Support chat UI event carrying the phone number string to call.
 */
package com.soldevik.support.chat.arch.viewmodel

data class CallPhone(val phone: String) : SupportChatUIEvent()
