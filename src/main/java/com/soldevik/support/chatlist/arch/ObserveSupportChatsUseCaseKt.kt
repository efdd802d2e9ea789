/*
 * Module-internal alias for the chat-and-message pair list used by ObserveSupportChatsUseCase.
 */
@file:JvmName("ObserveSupportChatsUseCaseKt")

package com.soldevik.support.chatlist.arch

import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.SupportChatMessage

internal typealias ObserveSupportChatsUseCaseResponse = List<Pair<SupportChat, SupportChatMessage>>
