/*
 * Intent carrying the URI string of an item picked from the gallery.
 */
package com.soldevik.support.chat.arch.viewmodel

data class SelectedFromGallery(
    val uri: String
) : SupportChatIntent()
