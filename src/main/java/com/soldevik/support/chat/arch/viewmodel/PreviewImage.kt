/*
 * UI event carrying an image URI string for the screen to preview.
 */
package com.soldevik.support.chat.arch.viewmodel

data class PreviewImage(
    val uri: String
) : SupportChatUIEvent()
