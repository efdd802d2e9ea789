/*
 * Intent pairing a link with its linkifyTag string; equal when both match.
 */
package com.soldevik.support.chat.arch.viewmodel

data class OpenLink(
    val linkifyTag: String,
    val link: String
) : SupportChatIntent()
