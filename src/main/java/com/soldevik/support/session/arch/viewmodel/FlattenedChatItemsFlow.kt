/*
 * Flattens each emitted list of item groups into one list, keeping group order and the item order
 * within each group.
 */
package com.soldevik.support.session.arch.viewmodel

import com.soldevik.support.session.ui.items.ChatItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlattenedChatItemsFlow(
    private val upstream: Flow<List<List<ChatItem>>>
) : Flow<List<ChatItem>> {

    override suspend fun collect(collector: FlowCollector<List<ChatItem>>) {
        // Emits once per upstream emission; an empty outer list yields an empty list.
        upstream.collect { messages -> collector.emit(messages.flatten()) }
    }
}
