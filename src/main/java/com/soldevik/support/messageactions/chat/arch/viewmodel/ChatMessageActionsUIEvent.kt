/*
 * Marker type for one-off events the message-actions view model sends to its screen.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel

sealed class ChatMessageActionsUIEvent
