package com.soldevik.support.chat.ui

/**
 * Whether a message is incoming or outgoing.
 */
internal enum class MessageUiType {
    INCOMING,
    OUTGOING
}
