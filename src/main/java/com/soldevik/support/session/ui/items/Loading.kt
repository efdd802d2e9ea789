package com.soldevik.support.session.ui.items

/**
 * Shown while the chat is connecting; it carries no data.
 */
data object Loading : ChatItem()
