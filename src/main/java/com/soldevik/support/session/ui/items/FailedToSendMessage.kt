/*
 * Chat item marking a send failure, tied to a message through its id.
 */
package com.soldevik.support.session.ui.items

data class FailedToSendMessage(
    val messageId: String
) : ChatItem()
