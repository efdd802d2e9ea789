/*
 * Turns manage-task intents into screen state and navigation events. Loading records a page view
 * and publishes the action rows. Cancel, reschedule and message taps each record an analytics
 * action before emitting a persisted navigation event. The message path first waits for one
 * support chat emission so it can log a warning for an archived case, but it navigates either way.
 */
package com.soldevik.support.task.manage.arch.viewmodel

import com.soldevik.logger.Logger
import com.soldevik.support.cases.models.SupportCaseStatus
import com.soldevik.support.session.arch.ObserveSupportChatUseCase
import com.soldevik.support.task.analytics.TaskAnalyticTaskTappedAction
import com.soldevik.support.task.analytics.TaskAnalyticsTracker
import com.soldevik.support.task.analytics.TaskPageViewTitle
import com.soldevik.support.task.manage.ui.items.ManageTaskItem
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class ManageTaskViewModel @Inject constructor(
    private val taskAnalyticsTracker: TaskAnalyticsTracker,
    private val observeSupportChatUseCase: ObserveSupportChatUseCase,
    private val logger: Logger
) : BaseViewModel<ManageTaskState, ManageTaskIntent, ManageTaskUIEvent>() {

    /**
     * The screen starts with no rows; rows appear only after LoadData.
     */
    override fun initialState(): ManageTaskState = ManageTaskState(items = emptyList())

    /**
     * Only the message path suspends; the other handlers finish without awaiting anything.
     */
    override suspend fun handleIntent(intent: ManageTaskIntent) {
        when (intent) {
            is LoadData ->
                handleLoadData(
                    taskId = intent.taskId,
                    supportCaseId = intent.supportCaseId,
                    isSupportChatOnBackStack = intent.isSupportChatOnBackStack
                )
            is CancelTask ->
                handleCancelTask(
                    taskId = intent.taskId,
                    supportCaseId = intent.supportCaseId
                )
            is RescheduleTask -> handleRescheduleTask(intent.taskId)
            is SendAMessage -> handleSendAMessage(intent.supportCaseId)
        }
    }

    private fun handleLoadData(
        taskId: String,
        supportCaseId: String,
        isSupportChatOnBackStack: Boolean
    ) {
        taskAnalyticsTracker.trackPage(TaskPageViewTitle.MANAGE_REQUEST_ACTIONS_LIST)
        // The add order fixes the row order: reschedule, cancel, then message. That gives three
        // rows when no chat is on the back stack and two otherwise.
        val items = buildList {
            add(ManageTaskItem.RescheduleTaskItem(taskId))
            add(ManageTaskItem.CancelTaskItem(taskId, supportCaseId))
            if (!isSupportChatOnBackStack) {
                add(ManageTaskItem.SendAMessageItem(supportCaseId))
            }
        }
        // The whole list is replaced, so a repeated LoadData yields the same rows rather than
        // duplicates.
        emitStateSafe { currentState -> currentState.copy(items = items) }
    }

    private fun handleCancelTask(taskId: String, supportCaseId: String) {
        taskAnalyticsTracker.trackManageRequestAction(TaskAnalyticTaskTappedAction.CANCEL)
        emitPersistedUIEvent(NavigateToCancelTask(taskId, supportCaseId))
    }

    private fun handleRescheduleTask(taskId: String) {
        taskAnalyticsTracker.trackManageRequestAction(TaskAnalyticTaskTappedAction.RESCHEDULE)
        emitPersistedUIEvent(NavigateToRescheduleTask(taskId))
    }

    private suspend fun handleSendAMessage(supportCaseId: String) {
        taskAnalyticsTracker.trackManageRequestAction(TaskAnalyticTaskTappedAction.SEND_A_MESSAGE)
        // firstOrNull suspends until the first chat value arrives or the flow ends; an empty flow
        // gives null.
        val observeSupportCase = observeSupportChatUseCase.produce(
            ObserveSupportChatUseCase.Params(
                supportCaseId = supportCaseId
            )
        ).firstOrNull()

        // A null result or any non-archived status skips the warning.
        if (observeSupportCase?.supportCaseStatus == SupportCaseStatus.ARCHIVED) {
            logger.warning(
                tag = this::class.java.simpleName,
                message = "Send Message on Managed Task tapped but supportCase is archived for id: $supportCaseId"
            )
        }

        // Navigation is emitted even for an archived case; the archive check only logs.
        emitPersistedUIEvent(NavigateToChat(supportCaseId))
    }
}
