/*
 * Event holding a single link string, with value-based equality.
 */
package com.soldevik.support.chat.arch.viewmodel

data class OpenBrowser(
    val link: String
) : SupportChatUIEvent()
