package com.soldevik.support.session.ui.items

import com.soldevik.inbox.models.InboxItem
import com.soldevik.support.chat.arch.viewmodel.OnFollowUpCreationContext
import com.soldevik.support.session.models.SupportChatAttachment
import com.soldevik.support.session.models.SupportChatMessage
import com.soldevik.support.task.models.Task

private fun Pair<SupportChatMessage, List<SupportChatAttachment>>.toSortableChatItem() =
    SortableChatItem.SortableMessage(this)

/**
 * Only the newest matching inbox item is tried. If it has no message, older items are not used.
 * Ties on createdAt keep the earlier one in the list.
 */
private fun Task.toSortableChatItem(
    messagesWithAttachments: List<Pair<SupportChatMessage, List<SupportChatAttachment>>>,
    inboxItems: List<InboxItem>
): SortableChatItem.SortableTask {
    // The task is placed at the message of its most recent inbox item, if any
    val associatedMessage = inboxItems.asSequence()
        .filter { it.taskId == this.id }
        .maxByOrNull { it.createdAt }
        ?.let { inboxItem ->
            messagesWithAttachments.find { it.first.inboxItemId == inboxItem.itemId }
        }
        ?.first
    // Without an associated message, the task falls back to its own updatedAt and carries no
    // message id.
    return SortableChatItem.SortableTask(
        this,
        associatedMessage?.id,
        associatedMessage?.timestamp ?: this.updatedAt
    )
}

/**
 * Any state other than Data yields an empty list, which adds nothing when results are combined.
 */
private fun OnFollowUpCreationContext.toSortableChatItem(): List<SortableChatItem.SortableFollowUpCreationContext> =
    if (this is OnFollowUpCreationContext.Data) {
        listOf(SortableChatItem.SortableFollowUpCreationContext(this))
    } else {
        emptyList()
    }
