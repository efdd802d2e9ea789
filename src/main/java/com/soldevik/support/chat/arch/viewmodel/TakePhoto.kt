/*
 * UI event that carries a photo URI as a plain string.
 */
package com.soldevik.support.chat.arch.viewmodel

data class TakePhoto(val uri: String) : SupportChatUIEvent()
