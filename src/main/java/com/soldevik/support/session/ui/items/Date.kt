package com.soldevik.support.session.ui.items

/**
 * The day header that leads each day's items in the chat list.
 */
data class Date(
    val text: String
) : ChatItem()
