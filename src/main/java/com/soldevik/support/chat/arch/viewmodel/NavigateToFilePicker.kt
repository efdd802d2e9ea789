/*
 * Event carrying two integer limits, maxSelections and maxSize, for file picking.
 */
package com.soldevik.support.chat.arch.viewmodel

data class NavigateToFilePicker(
    val maxSelections: Int,
    val maxSize: Int,
) : SupportChatUIEvent()
