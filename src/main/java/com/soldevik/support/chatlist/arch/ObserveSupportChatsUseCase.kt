/*
 * Declares a FlowUseCase typed by a list of chat-and-message pairs and Unit; it adds no members.
 */
package com.soldevik.support.chatlist.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.SupportChatMessage
import kotlin.Pair

interface ObserveSupportChatsUseCase :
    FlowUseCase<List<Pair<SupportChat, SupportChatMessage>>, Unit>
