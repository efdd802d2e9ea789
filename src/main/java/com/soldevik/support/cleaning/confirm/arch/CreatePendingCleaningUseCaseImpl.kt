/*
 * Records a cleaning request locally as pending. It reads the current reservation and builds a
 * PENDING cleaning task from the request parameters. It then stores the task, adds a support chat
 * built from that task and adds the user's message. The task, the chat and the message reuse the
 * request's chargeRequestId and one timestamp read at the start. The caller gets back only the
 * ticket id.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.cleaning.models.SubmittedCleaning
import com.soldevik.support.session.models.MessageFormat
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageType
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportChatMessageOrigin
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.CleaningTaskDetails
import com.soldevik.support.task.models.CleaningTaskFrequency
import com.soldevik.support.task.models.CleaningTaskService
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.models.TaskMapper
import com.soldevik.support.task.models.TaskStatus
import kotlinx.coroutines.CoroutineDispatcher
import org.threeten.bp.ZonedDateTime

internal class CreatePendingCleaningUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val taskLocalRepo: TaskLocalRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val taskMapper: TaskMapper,
    private val supportChatMapper: SupportChatMapper,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
) : BaseResultUseCase<SubmittedCleaning, CreatePendingCleaningUseCase.Params>(), CreatePendingCleaningUseCase {

    /**
     * Runs on the IO dispatcher because the steps in run write to local repositories.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: CreatePendingCleaningUseCase.Params): Result<SubmittedCleaning> {
        // A failed reservation lookup throws here rather than returning a failure Result, so
        // nothing is written when no reservation is available.
        val reservationId = getReservationUseCase(Unit).getOrThrow().id
        // Read once, so the task's from, to, createdAt and updatedAt and the message time all hold
        // the same instant.
        val now = currentZonedDateTimeProvider.currentZonedDateTime

        val pendingTask = createPendingTask(reservationId, params, now)
        val pendingTaskEntity = taskMapper.toTaskEntity(pendingTask)
        // The task is inserted before the chat and message are built, and both of those take their
        // values from this task entity.
        taskLocalRepo.insert(listOf(pendingTaskEntity))

        // The chat is built from the stored task entity and takes its updatedAt as the chat's
        // time. The literal flags and empty lists are positional, so their meaning follows the
        // mapper's parameter order.
        val pendingSupportChatEntity = supportChatMapper.toSupportChatEntity(
            pendingTaskEntity, false, emptyList(), emptyList(), false, false, pendingTaskEntity.updatedAt
        )
        supportChatLocalRepo.addChat(pendingSupportChatEntity)

        // The message is keyed by the task entity's id, which is chargeRequestId.
        val pendingMessageEntity = createMessageEntity(pendingTaskEntity.id, params.message, now)
        supportChatLocalRepo.addMessages(listOf(pendingMessageEntity))

        // ticketId equals chargeRequestId, so a request id of "r-1" yields
        // SubmittedCleaning("r-1").
        return Success(SubmittedCleaning(pendingTask.ticketId))
    }

    private fun createPendingTask(
        reservationId: String,
        params: CreatePendingCleaningUseCase.Params,
        now: ZonedDateTime
    ): Task {
        // id, supportCaseId and ticketId all reuse chargeRequestId; a repeated request id produces
        // the same ids again.
        return Task(
            id = params.chargeRequestId,
            ticketId = params.chargeRequestId,
            supportCaseId = params.chargeRequestId,
            reservationId = reservationId,
            status = TaskStatus.PENDING,
            from = now,
            to = now,
            groupType = TaskGroupType.CLEANING,
            updatedAt = now,
            createdAt = now,
            cleaningTaskDetails = CleaningTaskDetails(
                frequency = params.frequency?.let {
                    // A null frequency leaves the task's frequency null; otherwise type and
                    // occurrences are copied across.
                    CleaningTaskFrequency(
                        type = it.type,
                        occurrences = it.occurrences
                    )
                },
                days = params.days,
                instances = emptyList(),
                services = params.services.map { service ->
                    CleaningTaskService(
                        type = service.type,
                        title = service.title
                    )
                }
            )
        )
    }

    /**
     * chatId fills the first two positional fields, so both hold the same value. The message is
     * stamped SENT and OUTGOING at now, even though the task is still pending.
     */
    private fun createMessageEntity(chatId: String, message: String, now: ZonedDateTime): SupportChatMessageEntity {
        return SupportChatMessageEntity(
            chatId,
            chatId,
            SupportChatMessageOrigin.BLUEGROUND.value,
            null,
            message,
            MessageFormat.PLAIN_TEXT.value,
            now,
            0,
            MessageStatus.SENT.value,
            MessageType.OUTGOING.value,
            null,
            null,
            null
        )
    }
}
