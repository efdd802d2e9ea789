/*
 * Drives the support landing screen: handleIntent either starts loading or records an analytics
 * event and emits a navigation UI event. Loading runs two separate collections in viewModelScope.
 * One writes the CX agent into state. The other combines cleaning configuration, unread chat
 * count, cleaning tasks and reservation tasks into the mapped item list. Each collection changes
 * only its own field of SupportState through copy inside emitStateSafe.
 */
package com.soldevik.support.landing.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.cxagent.arch.ObserveCXAgentUseCase
import com.soldevik.cxagent.models.CXAgent
import com.soldevik.logger.GALegacyLogger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.R
import com.soldevik.support.analytics.SupportAction
import com.soldevik.support.analytics.SupportAnalyticsTracker
import com.soldevik.support.analytics.SupportPageViewTitle
import com.soldevik.support.arch.ObserveCleaningTasksUseCase
import com.soldevik.support.arch.ObserveUnreadChatsCountUseCase
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.list.arch.worker.ChargeRequestWithTaskSyncWorker
import com.soldevik.support.landing.ui.items.SupportItem
import com.soldevik.support.landing.ui.items.SupportItemMapper
import com.soldevik.support.task.analytics.TaskAnalyticTaskTappedSource
import com.soldevik.support.task.analytics.TaskAnalyticTaskTappedType
import com.soldevik.support.task.analytics.TaskAnalyticsTracker
import com.soldevik.support.task.arch.ObserveTasksUseCase
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The mapper is internal rather than private, so code in the same module can reach it through the
 * view model.
 */
class SupportViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val observeCXAgentUseCase: ObserveCXAgentUseCase,
    private val observeUnreadChatsCountUseCase: ObserveUnreadChatsCountUseCase,
    private val observeCleaningTasksUseCase: ObserveCleaningTasksUseCase,
    private val observeTasksUseCase: ObserveTasksUseCase,
    internal val supportItemMapper: SupportItemMapper,
    private val supportAnalyticsTracker: SupportAnalyticsTracker,
    private val taskAnalyticsTracker: TaskAnalyticsTracker,
    private val backgroundScheduler: BackgroundScheduler
) : BaseViewModel<SupportState, SupportIntent, SupportUIEvent>() {

    /**
     * Starts with no agent and one chat prompt built from the support chat body string, so the
     * list is not empty before the combined flow first emits.
     */
    override fun initialState(): SupportState = SupportState(
        cxAgent = null,
        items = listOf(
            SupportItem.SupportChatPrompt(
                null,
                TextResource.fromStringId(R.string.support_item_support_chat_body)
            )
        )
    )

    /**
     * Object intents are matched by equality and data intents by type, and the data intents pass
     * their cxAgent or taskId on to the handler.
     */
    override suspend fun handleIntent(intent: SupportIntent) {
        when (intent) {
            is LoadData -> handleLoadData()
            ClickNewChat -> handleClickNewChatActionPicker()
            OpenCleaningList -> handleOpenCleaningList()
            OpenSupportChatList -> handleSupportChatList()
            is ClickCall -> handleClickCall(intent.cxAgent)
            is ClickTask -> handleClickTask(intent.taskId)
        }
    }

    /**
     * Logs the page view and queues the charge request sync worker before starting both
     * collectors; neither load call waits, as each only launches work in viewModelScope.
     */
    private fun handleLoadData() {
        supportAnalyticsTracker.pageView(SupportPageViewTitle.SUPPORT)
        backgroundScheduler.post(ChargeRequestWithTaskSyncWorker::class)
        loadRequests()
        loadCXAgent()
    }

    /**
     * This handler and the three below it each record their own SupportAction before emitting the
     * matching navigation event.
     */
    private fun handleClickNewChatActionPicker() {
        supportAnalyticsTracker.trackSupportAction(SupportAction.NEW_CHAT)
        emitPersistedUIEvent(NavigateToNewChat)
    }

    private fun handleOpenCleaningList() {
        supportAnalyticsTracker.trackSupportAction(SupportAction.CLEANING)
        emitPersistedUIEvent(NavigateToCleaningList)
    }

    private fun handleSupportChatList() {
        supportAnalyticsTracker.trackSupportAction(SupportAction.SUPPORT_CHAT)
        emitPersistedUIEvent(NavigateToSupportChatList)
    }

    private fun handleClickCall(cxAgent: CXAgent) {
        supportAnalyticsTracker.trackSupportAction(SupportAction.CALL_CX)
        emitPersistedUIEvent(NavigateToCallAgent(cxAgent))
    }

    /**
     * Task taps go to the task tracker instead, tagged as a task tapped from the support page, and
     * the navigation event carries only the task id.
     */
    private fun handleClickTask(taskId: String) {
        taskAnalyticsTracker.trackTaskTapped(
            TaskAnalyticTaskTappedType.TASK,
            TaskAnalyticTaskTappedSource.SUPPORT_PAGE
        )
        emitPersistedUIEvent(NavigateToTaskSheet(taskId))
    }

    /**
     * Each agent the flow emits replaces cxAgent in state; an error is logged by catch and ends
     * this collection, leaving the last agent in place.
     */
    private fun loadCXAgent() {
        observeCXAgentUseCase.produce(Unit)
            .onEach { cxAgent ->
                emitStateSafe { state ->
                    state.copy(cxAgent = cxAgent)
                }
            }
            .catch { GALegacyLogger.e(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the reservation once before combining, because its id selects the tasks and its
     * property timezone is handed to the mapper. If getOrThrow throws, the launch's logging
     * exception handler receives it, no list flow is collected, and items keeps its
     * initial value.
     */
    private fun loadRequests() {
        viewModelScope.launch(loggingExceptionHandler) {
            val reservation = getReservationUseCase(Unit).getOrThrow()
            val timezone = reservation.property.timezone
            // combine waits until all four flows have emitted once, then reruns the mapper with
            // the latest value of each whenever any one emits. For example, an unread count going
            // from 2 to 3 rebuilds the whole list with the current configuration and tasks. Errors
            // from any flow go to onException and stop list updates. The combined flow is launched
            // separately, so the outer coroutine ends as soon as it starts collecting.
            combine(
                observeCleaningConfigurationUseCase.produce(Unit),
                observeUnreadChatsCountUseCase.produce(Unit),
                observeCleaningTasksUseCase.produce(Unit),
                observeTasksUseCase.produce(ObserveTasksUseCase.Params.GetByReservationId(reservation.id))
            ) { configuration, unreadChatsCount, cleaningChats, tasks ->
                emitStateSafe { state ->
                    state.copy(
                        items = supportItemMapper.map(
                            unreadChatsCount,
                            cleaningChats,
                            configuration,
                            tasks,
                            timezone
                        )
                    )
                }
            }.catch { onException(it) }
                .launchIn(viewModelScope)
        }
    }
}
