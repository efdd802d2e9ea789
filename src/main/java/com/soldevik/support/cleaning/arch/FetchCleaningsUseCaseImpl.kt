/*
 * Fetches cleaning tasks from the backend and rebuilds the locally stored support chats and tasks
 * from them. run chooses the remote call by the params subtype and turns every non-success
 * ApiResult into a FetchCleaningsUseCaseException. Successful data goes to
 * unwrapSuccessfulResponse, which links each task to its parent ticket. For each main ticket it
 * merges tasks, Zendesk tickets and the stored chat into one chat entity. When a chat's pending
 * follow-up has just received a ticket id, handleDuplicateMessages copies the remote comment id
 * onto the last local outgoing message, and tasks are inserted only after every chat is written.
 */
package com.soldevik.support.cleaning.arch

import com.soldevik.guestapp.core.clock.ext.isAfterOrEqualTo
import com.soldevik.guestapp.database.supportcase.SupportChatEntity
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.logger.Logger
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import com.soldevik.support.cleaning.arch.remote.CleaningFollowUpTicketResponse
import com.soldevik.support.cleaning.arch.remote.CleaningRemoteRepo
import com.soldevik.support.cleaning.arch.remote.CleaningTasksResponse
import com.soldevik.support.session.models.MessageType
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import org.threeten.bp.ZonedDateTime

class FetchCleaningsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val cleaningRemoteRepo: CleaningRemoteRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper,
    private val taskLocalRepo: TaskLocalRepo,
    private val taskMapper: TaskMapper,
    private val zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo,
    private val logger: Logger,
) : BaseNoResultUseCase<FetchCleaningsUseCase.Params>(), FetchCleaningsUseCase {

    private val tag: String = javaClass.simpleName

    /**
     * Work runs on the app's IO dispatcher because it consists of network and database calls.
     */
    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: FetchCleaningsUseCase.Params) {
        when (val result = makeApiCallBasedOnParams(params)) {
            is ApiResult.ApiSuccess -> unwrapSuccessfulResponse(result.data)
            is ApiResult.ApiError -> {
                throw "${result.code} -> ${result.errors}".toException()
            }
            is ApiResult.NetworkError -> throw "Connection error".toException()
            is ApiResult.UnknownError -> {
                // The original error is kept as the cause so the failure reason is not lost.
                throw "Failed while fetching cleanings for $params".toException(result.error)
            }
        }
    }

    private suspend fun makeApiCallBasedOnParams(
        params: FetchCleaningsUseCase.Params
    ) = when (params) {
        is FetchCleaningsUseCase.Params.ByReservationId -> {
            cleaningRemoteRepo.getCleaningTasksByReservationId(
                reservationId = params.reservationId
            )
        }
        is FetchCleaningsUseCase.Params.ByTicketIds -> {
            cleaningRemoteRepo.getCleaningTasksByTicketIds(
                reservationId = params.reservationId,
                ticketIds = params.ticketIds
            )
        }
    }

    private suspend fun unwrapSuccessfulResponse(
        response: CleaningTasksResponse?
    ) {
        // Get tasks
        if (response == null) throw "No cleaning tasks response was returned".toException()
        // A task whose ticketId is neither a key of response.tickets nor one of their follow-up
        // ids gets no parent and is dropped. Sorting by createdAt makes the find further down pick
        // the earliest matching task.
        val tasks = response.tasks.mapNotNull { taskResponse ->
            val parentTicketId = findParentTicketId(response.tickets, taskResponse.ticketId)
            parentTicketId?.let {
                taskMapper.toTaskEntity(parentTicketId, taskResponse)
            }
        }.sortedBy { it.createdAt }
        // The chats are read once, so the per-ticket loop below sees the state from before this
        // fetch.
        val localChats = supportChatLocalRepo.getAllChats()

        // Build a chat for every main ticket together with its follow-up tickets
        response.tickets.keys.forEach { mainTicketId ->
            val followUpTicketResponses = response.tickets[mainTicketId] ?: emptyList()
            // An id here is null while a follow-up ticket has not been created yet.
            val followUpTicketIds = followUpTicketResponses.map { it.followUpTicketId }
            val localChat = localChats.find { it.chat.supportCaseId == mainTicketId }?.chat
            // Task of the main ticket
            val firstTicketRelatedTasks = tasks.find { it.ticketId == mainTicketId }
            // If related task for the main ticket (which is ticket id key map) not found then do not process it
            if (firstTicketRelatedTasks == null) {
                logger.warning(tag, "Ticket id: $mainTicketId with no related task")
                return@forEach
            }
            // This list includes at least firstTicketRelatedTasks, so the maxOf below is never
            // called on an empty list.
            val relatedTasks = tasks.filter { (listOf(mainTicketId) + followUpTicketIds).contains(it.ticketId) }
            // Tickets that fail to be fetched are not included
            val tickets = ((followUpTicketIds + mainTicketId).filterNotNull())
                .mapNotNull { getTicketOrNull(it) }
                .distinct()
            // If follow-up list have any ticket without ticket id, then this support
            // case has pending follow-ups
            val hasPendingFollowUp = followUpTicketResponses.any { followUp ->
                followUp.followUpTicketId == null
            }

            // This handles the case where the stored chat was waiting for a follow-up ticket and
            // the backend now reports every follow-up with an id. In that case, the message sent
            // while the follow-up was pending gets its comment id.
            if (localChat?.hasPendingFollowUp == true && !hasPendingFollowUp) {
                handleDuplicateMessages(
                    localChat = localChat,
                    followUpTickets = followUpTicketResponses
                )
            }

            // Key is updatedAt from most recent task, ticket & chat
            val mostRecentUpdatedAt = listOfNotNull(
                relatedTasks.maxOf { it.updatedAt },
                tickets.maxOfOrNull { it.lastMessageAt },
                localChat?.updatedAt,
            ).max()

            // Because mostRecentUpdatedAt already includes the stored chat's updatedAt, the read
            // flag is kept only when nothing newer arrived.
            val readValue = localChat.computeReadValue(
                mostRecentUpdatedAt = mostRecentUpdatedAt
            )

            // The chat is written even when some tickets failed to load; those tickets are simply
            // missing from zendeskTickets.
            supportChatLocalRepo.addChat(
                supportChatEntity = supportChatMapper.toSupportChatEntity(
                    parentTask = firstTicketRelatedTasks,
                    hasPendingFollowUp = hasPendingFollowUp,
                    followUpTickets = followUpTicketResponses,
                    zendeskTickets = tickets,
                    read = readValue,
                    isStoredInBackend = true,
                    updatedAt = mostRecentUpdatedAt
                )
            )
        }
        // All mapped tasks are stored, including any whose main ticket was skipped above.
        taskLocalRepo.insert(tasks)
    }

    private fun SupportChatEntity?.computeReadValue(
        mostRecentUpdatedAt: ZonedDateTime
    ): Boolean {
        // The flag becomes false when there is no stored chat or when its updatedAt is earlier
        // than the newest time. For example, stored 10:00 and newest 10:05 gives false, while
        // stored 10:05 and newest 10:05 keeps the stored read value.
        return (this?.updatedAt?.isAfterOrEqualTo(mostRecentUpdatedAt)).let {
            if (this == null || it == null || !it) false
            else this.read
        }
    }

    /**
     * Gives the last outgoing local message that has no commentId the commentId
     * of the last comment sent by the user in the latest follow-up ticket.
     */
    private suspend fun handleDuplicateMessages(
        localChat: SupportChatEntity,
        followUpTickets: List<CleaningFollowUpTicketResponse>,
    ) {
        // first() takes only the current snapshot of the comment flow rather than observing it.
        val localMessages = supportChatLocalRepo.observeComments(
            localChat.supportCaseId
        ).first()
        // When no outgoing message lacks a commentId, the method logs an error and does nothing
        // else.
        val lastMessageSentByUser = localMessages.filter {
                it.message.type == MessageType.OUTGOING.value
            }.findLast {
            it.message.commentId == null
        } ?: return logger.error(
            tag,
            "Failed to find message with null commentId in support case: ${localChat.supportCaseId}"
                .toException()
        )

        val lastFollowUpTicket = followUpTickets.maxBy { it.order }
        // The caller runs this only when no follow-up has a null id, so the !! holds there.
        val lastFollowUpTicketId = lastFollowUpTicket.followUpTicketId!!
        // The newest comment that is not from an agent is taken as the user's own message on that
        // ticket.
        val lastUserSentMessageCommentId = zendeskTicketRemoteRepo.getComments(
            lastFollowUpTicketId
        ).findLast {
            it.isFromAgent.not()
        }?.commentId ?: return logger.error(
            tag,
            "Failed to find last user sent ZendeskComment for ticket: $lastFollowUpTicketId & support case: ${localChat.supportCaseId}"
                .toException()
        )

        // The stored message is written again with the same attachments and the numeric comment id
        // in string form.
        supportChatLocalRepo.addMessage(
            supportChatMessageEntity = lastMessageSentByUser.message.copy(
                commentId = lastUserSentMessageCommentId.toString()
            ),
            supportChatAttachmentsEntities = lastMessageSentByUser.attachments
        )
    }

    /**
     * The method returns the key whose own id or follow-up ids match, taking the first match in
     * map iteration order. For example, with {"A": [follow-up "B"]}, both "A" and "B" resolve to
     * "A", and "C" resolves to null.
     */
    private fun findParentTicketId(
        tickets: Map<String, List<CleaningFollowUpTicketResponse>>,
        ticketId: String
    ): String? {
        tickets.forEach { (parentId, followUp) ->
            if (parentId == ticketId) {
                return parentId
            }
            if (followUp.any { it.followUpTicketId == ticketId }) {
                return parentId
            }
        }
        return null
    }

    private fun String.toException(cause: Throwable? = null) =
        FetchCleaningsUseCase.FetchCleaningsUseCaseException(message = this, cause = cause)

    /**
     * Any failure is logged and yields null, so one unreachable ticket does not abort the whole
     * fetch.
     */
    private suspend fun getTicketOrNull(ticketId: String) =
        runCatching {
            zendeskTicketRemoteRepo.getTicket(ticketId)
        }.onFailure {
            logger.error(tag, "Failed to fetch ticket with id: $ticketId")
        }.getOrNull()
}
