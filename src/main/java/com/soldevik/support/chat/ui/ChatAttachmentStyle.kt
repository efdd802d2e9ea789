/*
 * Declares five constant states with no properties or behaviour of their own.
 */
package com.soldevik.support.chat.ui

enum class ChatAttachmentStyle {
    SENT,
    LOADING,
    FAILED,
    LONG_LOADING,
    ERROR
}
