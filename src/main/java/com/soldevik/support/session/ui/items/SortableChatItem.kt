/*
 * Wraps messages, follow-up creation context and tasks in one sealed type with a shared timestamp,
 * so the chat mapper can sort them together. Messages and follow-ups take their timestamp by
 * default, while tasks must be given one.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.support.chat.arch.viewmodel.OnFollowUpCreationContext
import com.soldevik.support.session.models.SupportChatAttachment
import com.soldevik.support.session.models.SupportChatMessage
import com.soldevik.support.task.models.Task
import org.threeten.bp.ZonedDateTime

internal sealed class SortableChatItem {

    abstract val timestamp: ZonedDateTime

    data class SortableMessage(
        val messagesWithAttachments: Pair<SupportChatMessage, List<SupportChatAttachment>>,
        override val timestamp: ZonedDateTime = messagesWithAttachments.first.timestamp
    ) : SortableChatItem()

    data class SortableFollowUpCreationContext(
        val followUpCreationData: OnFollowUpCreationContext.Data,
        override val timestamp: ZonedDateTime = followUpCreationData.initialIncomingTimestamp
    ) : SortableChatItem()

    /**
     * The timestamp has no default: the mapper passes the associated message's time, or the task's
     * updatedAt when there is no such message.
     */
    data class SortableTask(
        val task: Task,
        val associatedMessageId: String?,
        override val timestamp: ZonedDateTime
    ) : SortableChatItem()
}
