/*
 * Enumerates three states, FAILED, SENT and SENDING; declaration order fixes ordinals.
 */
package com.soldevik.support.chat.ui

enum class MessageUiState {
    FAILED,
    SENT,
    SENDING
}
