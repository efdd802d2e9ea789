/*
 * Builds the ordered list of message and attachment pairs for one support case from the local
 * store, and emits a new list each time the store's flow emits. doWork orders comments inside each
 * timestamp group, passes them through shouldShowMessage so duplicated comment ids collapse to one
 * entry, then maps each one through the mapper. The dispatcher property selects the io dispatcher.
 */
package com.soldevik.support.session.arch

import com.soldevik.guestapp.core.uuid.isUUID
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.models.SupportChatAttachment
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportChatMessage
import com.soldevik.support.session.models.SupportChatMessageOrigin
import com.soldevik.support.session.models.SupportChatMessageOriginMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveSupportChatMessagesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper
) : BaseFlowUseCase<List<Pair<SupportChatMessage, List<SupportChatAttachment>>>, ObserveSupportChatMessagesUseCase.Params>(),
    ObserveSupportChatMessagesUseCase {
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * groupBy keeps timestamps in the order they first appear in the store's list, so only
     * comments that share a timestamp are reordered. For example, timestamps [5,3,5] with
     * relativeOrder [2,1,1] give both t=5 comments first (order 1, then 2), then the t=3 comment.
     */
    override fun doWork(params: ObserveSupportChatMessagesUseCase.Params): Flow<List<Pair<SupportChatMessage, List<SupportChatAttachment>>>> =
        supportChatLocalRepo.observeComments(supportCaseId = params.supportCaseId).map { messages ->
            messages.groupBy { it.message.timestamp }
                .values
                .flatMap { group ->
                    group.sortedBy { it.message.relativeOrder }
                }
                .filter { message ->
                    shouldShowMessage(
                        currentMessage = message,
                        allMessages = messages
                    )
                }
                .map(supportChatMapper::toMessageAndAttachments)
        }

    /**
     * Keeps a comment with a null commentId or a commentId seen once. If the commentId occurs more
     * than once, the comment is kept only if its id is not a UUID and its origin maps to ZENDESK.
     * So if two entries share commentId 7, only the qualifying one remains, or neither does.
     */
    private fun shouldShowMessage(
        currentMessage: SupportChatCommentWithAttachmentsEntity,
        allMessages: List<SupportChatCommentWithAttachmentsEntity>,
    ) = currentMessage.message.commentId?.let { commentId ->
        allMessages.count { message ->
            commentId == message.message.commentId
        } > 1
    }?.let { isFile ->
        if (isFile) {
            // For a duplicated file message only the message pushed by Zendesk is shown, not the optimistic one
            val isOptimisticMessage = currentMessage.message.id.isUUID()
            !isOptimisticMessage && (SupportChatMessageOriginMapper.fromValue(currentMessage.message.origin) == SupportChatMessageOrigin.ZENDESK)
        } else true
    } ?: true
}
