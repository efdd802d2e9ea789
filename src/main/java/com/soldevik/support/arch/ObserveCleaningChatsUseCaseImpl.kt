/*
 * Streams the cleaning conversations for the current reservation. It fetches the reservation, then
 * combines the task and support-chat streams that local storage holds for its id. On each
 * emission, both sides are filtered to cleaning items, tasks are grouped by support case, and each
 * group is joined to that case's chat. The result is recomputed whenever either stream emits.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.models.CleaningChat
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.isCleaning
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskMapper
import com.soldevik.support.task.models.isCleaning
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class ObserveCleaningChatsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val taskLocalRepo: TaskLocalRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val taskMapper: TaskMapper,
    private val supportChatMapper: SupportChatMapper,
) : BaseFlowUseCase<List<CleaningChat>, Unit>(), ObserveCleaningTasksUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<List<CleaningChat>> {
        // A failed reservation result is thrown here and ends the returned flow with that error.
        // Because this flow is cold, the use case runs again for each of the two flows built from
        // it below.
        val reservationFlow = flow { emit(getReservationUseCase.invoke(Unit).getOrThrow()) }
        val tasksFlow = reservationFlow.flatMapLatest { loadTasks(reservationId = it.id) }
        val supportChatsFlow = reservationFlow.flatMapLatest { loadSupportChats(reservationId = it.id) }
        // Pairs each cleaning support chat with the cleaning tasks of the same support case
        return combine(tasksFlow, supportChatsFlow) { tasks, chats ->
            val mappedChats = chats
                .map { supportChatMapper.toSupportChat(it) }
                .filter { it.isCleaning }
                .associateBy { it.supportCaseId }
            tasks
                .filter { it.isCleaning }
                .groupBy { it.supportCaseId }
                .mapNotNull { taskGroup ->
                    val supportChat = mappedChats[taskGroup.key] ?: return@mapNotNull null
                    CleaningChat(
                        tasks = taskGroup.value,
                        supportChat = supportChat,

                    )
                }
        }
    }

    /**
     * Converts each emitted list of stored tasks through taskMapper.
     */
    private fun loadTasks(reservationId: String) =
        taskLocalRepo.observeByReservationId(reservationId = reservationId)
            .map { list -> list.map { taskMapper.toTask(it) } }

    private fun loadSupportChats(reservationId: String) =
        supportChatLocalRepo.observeChatsByReservationId(reservationId = reservationId)
}
