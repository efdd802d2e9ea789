/*
 * UI event asking the screen to preview a file by URI string.
 */
package com.soldevik.support.chat.arch.viewmodel

data class PreviewFile(
    val uri: String,
) : SupportChatUIEvent()
