/*
 * Enumerates two directions, INCOMING and OUTGOING, with no data attached.
 */
package com.soldevik.support.chat.ui

enum class MessageUiType {
    INCOMING,
    OUTGOING
}
