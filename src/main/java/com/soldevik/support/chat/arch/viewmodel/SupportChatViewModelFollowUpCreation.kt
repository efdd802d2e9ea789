/*
 * Stores the follow-up context on the view model first, then sends it into the producer channel,
 * blocking the calling thread while the channel buffer is full.
 */
package com.soldevik.support.chat.arch.viewmodel

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

private fun ProducerScope<OnFollowUpCreationContext>.emitFollowUpCreationContext(
    viewModel: SupportChatViewModel,
    context: OnFollowUpCreationContext,
) {
    viewModel.onFollowUpCreationContext = context
    trySendBlocking(context)
}
