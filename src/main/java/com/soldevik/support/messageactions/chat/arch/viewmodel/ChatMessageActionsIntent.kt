/*
 * Marker type for the user actions the chat message-actions view model handles.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel

sealed class ChatMessageActionsIntent
