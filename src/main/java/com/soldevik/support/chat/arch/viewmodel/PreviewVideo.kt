/*
 * UI event with a video URI string and file name for preview.
 */
package com.soldevik.support.chat.arch.viewmodel

data class PreviewVideo(
    val uri: String,
    val fileName: String,
) : SupportChatUIEvent()
