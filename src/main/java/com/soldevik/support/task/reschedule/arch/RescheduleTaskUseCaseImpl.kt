/*
 * Reschedules a task by posting a request as a comment on the support chat's active Zendesk ticket
 * and then copying that comment into the local chat store. run loads the task, then the support
 * chat for the task's support case, and builds a localized message from the task group, the
 * requested days and the time slots. It posts the message through AddZendeskCommentUseCase and
 * saves the returned comment locally as a sent outgoing message. The local write must come after
 * the post, because it uses the comment id and timestamp the post returns. Any exception along the
 * way, including a missing task, chat or ticket id, is returned as a Failure.
 */
package com.soldevik.support.task.reschedule.arch

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.guestapp.database.supportcase.SupportChatWithFollowUpsEntity
import com.soldevik.guestapp.database.supportcase.activeTicketId
import com.soldevik.guestapp.database.task.TaskEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.support.R
import com.soldevik.support.arch.AddZendeskCommentUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.chat.ui.items.title
import com.soldevik.support.session.models.MessageFormat
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageType
import com.soldevik.support.session.models.SupportChatMessageOrigin
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.models.TaskGroupTypeMapper
import com.soldevik.support.task.models.title
import com.soldevik.textresource.TextResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime

internal class RescheduleTaskUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val addZendeskCommentUseCase: AddZendeskCommentUseCase,
    private val taskLocalRepo: TaskLocalRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val textResourceProvider: TextResourceProvider
) : BaseResultUseCase<Unit, RescheduleTaskUseCase.Params>(), RescheduleTaskUseCase {

    /**
     * Work runs on the io dispatcher from AppCoroutineDispatchers.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: RescheduleTaskUseCase.Params): Result<Unit> {
        return try {
            val task = getTask(params.taskId)
            val supportChat = getSupportChat(task.supportCaseId)

            val messageText = buildMessageText(
                TaskGroupTypeMapper.fromValue(task.groupType),
                params.days,
                params.timeSlots
            )
            // getOrThrow turns a failed post into an exception that the catch below handles, so
            // the local chat is left unchanged when posting fails.
            val zendeskComment =
                addZendeskCommentUseCase(
                    AddZendeskCommentUseCase.Params(
                        ticketId = supportChat.activeTicketId!!,
                        comment = messageText,
                        supportCaseId = supportChat.chat.supportCaseId,
                        uploadedAttachments = emptyList()
                    )
                ).getOrThrow()
            // This one string fills two separate fields of the message entity built in updateChat.
            val commentId = zendeskComment.commentId.toString()

            updateChat(
                messageText,
                commentId,
                supportChat.chat.supportCaseId,
                zendeskComment.timestamp,
                supportChat
            )

            Success(Unit)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    private suspend fun updateChat(
        message: String,
        commentId: String,
        supportCaseId: String,
        timestamp: ZonedDateTime,
        supportChatEntity: SupportChatWithFollowUpsEntity
    ) {
        // The message row records origin ZENDESK, plain text, status SENT and type OUTGOING. The
        // commentId fills both its first and twelfth constructor arguments.
        val messageEntity = SupportChatMessageEntity(
            commentId,
            supportCaseId,
            SupportChatMessageOrigin.ZENDESK.value,
            null,
            message,
            MessageFormat.PLAIN_TEXT.value,
            timestamp,
            0,
            MessageStatus.SENT.value,
            MessageType.OUTGOING.value,
            null,
            commentId,
            null
        )
        val commentEntity = SupportChatCommentWithAttachmentsEntity(
            message = messageEntity,
            attachments = emptyList()
        )
        // Only updatedAt changes on the chat copy, and it takes the comment's timestamp. The repo
        // then stores the chat together with the single new comment.
        val updatedChatEntity =
            supportChatEntity.copy(chat = supportChatEntity.chat.copy(updatedAt = timestamp))
        supportChatLocalRepo.updateSupportChat(updatedChatEntity, listOf(commentEntity))
    }

    private suspend fun getTask(taskId: String): TaskEntity {
        // Only the first emission of the task flow is used. A null emission throws
        // NullPointerException, which run turns into a Failure.
        return taskLocalRepo.observeTask(taskId).first()!!
    }

    private suspend fun getSupportChat(supportCaseId: String): SupportChatWithFollowUpsEntity {
        // A missing chat throws here and is reported as a Failure by run.
        return supportChatLocalRepo.findSupportChatBySupportCaseId(supportCaseId)!!
    }

    private fun buildMessageText(
        taskGroupType: TaskGroupType,
        days: List<DayOfWeek>,
        timeSlots: List<String>
    ): String {
        val textResource = TextResource.fromStringId(taskGroupType.title.stringId)
        // The "or" separator goes between entries and never before the first one. For example,
        // [MONDAY, FRIDAY] gives Monday's title, then the separator, then Friday's title. An empty
        // list leaves the builder empty.
        val daysText = TextResource.builder().apply {
            days.forEachIndexed { index, day ->
                if (index > 0) {
                    append(R.string.support_reschedule_task_request_or_separator)
                }
                append(day.title.titleId)
            }
        }
        // Time slots are appended as raw strings rather than string ids, with the same separator
        // rule as the days.
        val timeSlotsText = TextResource.builder().apply {
            timeSlots.forEachIndexed { index, timeSlot ->
                if (index > 0) {
                    append(R.string.support_reschedule_task_request_or_separator)
                }
                append(timeSlot)
            }
        }
        // The reschedule message template takes three arguments in this order: the group title,
        // the days text and the time slots text.
        val messageText = TextResource.fromStringId(
            R.string.support_reschedule_task_request_reschedule_message,
            textResource,
            daysText,
            timeSlotsText
        )
        // The provider resolves the nested resources into the final String that is posted and
        // stored.
        return textResourceProvider.provideText(messageText)
    }
}
