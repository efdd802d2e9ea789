/*
 * Decides which actions a support chat message allows by reading the message and its chat from the
 * local repository. run first finds the message by id, then finds the chat through the message's
 * supportCaseId. If either lookup is empty, it returns a Failure wrapping
 * GetMessageActionsException with a short text. Otherwise it decides deletion from the mapped
 * status and the chat's ticketId, and returns the answer as a Success.
 */
package com.soldevik.support.messageactions.session.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.messageactions.arch.GetMessageActionsUseCase
import com.soldevik.support.messageactions.models.MessageActions
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageStatusMapper
import kotlinx.coroutines.CoroutineDispatcher

internal class GetMessageActionsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportChatLocalRepo: SupportChatLocalRepo,
) : BaseResultUseCase<MessageActions, GetMessageActionsUseCase.Params>(),
    GetMessageActionsUseCase {

    /**
     * Supplies the io dispatcher to the base class.
     */
    override val dispatcher: CoroutineDispatcher get() =
        appCoroutineDispatchers.io

    override suspend fun run(params: GetMessageActionsUseCase.Params): Result<MessageActions> {
        val commentWithAttachments = supportChatLocalRepo.findCommentWithAttachments(
            params.messageId
        ) ?: return "Missing message".toFailure()

        val chatWithFollowUps = supportChatLocalRepo.findSupportChatBySupportCaseId(
            commentWithAttachments.message.supportCaseId
        ) ?: return "Missing chat".toFailure()

        val canDeleteMessage = canDeleteMessage(
            status = MessageStatusMapper.fromValue(commentWithAttachments.message.status),
            ticketId = chatWithFollowUps.chat.ticketId,
        )

        return Success(
            MessageActions(
                canDelete = canDeleteMessage,
            )
        )
    }

    /**
     * A null status gives false, and so do SENT and SENDING. FAILED_GUEST_APP is deletable only
     * with a null ticketId: a null ticketId gives true, and any value gives false. The when has no
     * else branch, so a new MessageStatus constant must be handled here before the code compiles.
     */
    private fun canDeleteMessage(status: MessageStatus?, ticketId: String?) = when (status) {
        null -> false
        MessageStatus.FAILED_GUEST_APP -> ticketId == null
        MessageStatus.FAILED_ZENDESK -> true
        MessageStatus.SENT, MessageStatus.SENDING -> false
    }

    // region Error handling
    private fun String.toFailure() =
        Failure<MessageActions>(GetMessageActionsUseCase.GetMessageActionsException(this@toFailure))
    // endregion
}
