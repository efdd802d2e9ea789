/*
 * Maps each upstream emission of messages, each paired with its attachments, into one list of chat
 * items per message, using the mapper held by the given view model. Each inner list starts with
 * the message item, followed by the attachment items and then the failed-to-send result.
 */
package com.soldevik.support.session.arch.viewmodel

import com.soldevik.collections.addIfNotNull
import com.soldevik.support.session.models.SupportChatAttachment
import com.soldevik.support.session.models.SupportChatMessage
import com.soldevik.support.session.ui.items.ChatItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SupportChatMessageItemsFlow(
    private val upstream: Flow<List<Pair<SupportChatMessage, List<SupportChatAttachment>>>>,
    private val model: SupportSessionViewModel
) : Flow<List<List<ChatItem>>> {

    override suspend fun collect(collector: FlowCollector<List<List<ChatItem>>>) {
        upstream.collect { messages ->
            val items = messages.map { (message, attachments) ->
                buildList<ChatItem> {
                    add(model.supportSessionItemMapper.mapMessage(message = message))

                    // Attachment items keep the attachment list's order, so each message's items
                    // stay contiguous.
                    attachments
                        .map { attachment ->
                            model.supportSessionItemMapper.mapAttachment(message = message, attachment = attachment)
                        }.also { attachmentItems -> addAll(attachmentItems) }

                    // Placed last so a failure marker follows the message's content.
                    addIfNotNull(model.supportSessionItemMapper.mapFailedToSendMessage(message = message))
                }
            }

            collector.emit(items)
        }
    }
}
