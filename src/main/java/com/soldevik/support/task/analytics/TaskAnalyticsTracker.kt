/*
 * Turns task-screen interactions into calls on a shared AnalyticsTracker. Page views go through
 * pageView with a TaskPageViewTitle string, and taps go through track with a TaskAnalyticEvent.
 * Only the task-tapped and manage-request-action events carry metadata, built from the lowercase
 * title strings of the property and value enums. The rest send an empty map.
 */
package com.soldevik.support.task.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker

class TaskAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
) {
    fun trackPage(taskPageViewTitle: TaskPageViewTitle) = analyticsTracker.pageView(AnalyticsPageView(taskPageViewTitle.title))
    /**
     * Example: a cleaning task tapped from chat gives metadata type=cleaning and source=chat.
     */
    fun trackTaskTapped(type: TaskAnalyticTaskTappedType, source: TaskAnalyticTaskTappedSource) = analyticsTracker.track(TaskAnalyticEvent(
        taskAnalyticEventTitle = TaskAnalyticEventTitle.SUPPORT_TASK_TAPPED,
        eventMetadata = mapOf(
            TaskAnalyticEventProperties.TYPE.title to type.title,
            TaskAnalyticEventProperties.SOURCE.title to source.title
        )
    ))
    fun trackManageRequestTapped() = analyticsTracker.track(TaskAnalyticEvent(TaskAnalyticEventTitle.TASK_MANAGE_REQUEST_TAPPED))
    /**
     * Sends a single-entry map whose action is reschedule, cancel or send_a_message.
     */
    fun trackManageRequestAction(action: TaskAnalyticTaskTappedAction) = analyticsTracker.track(TaskAnalyticEvent(
        taskAnalyticEventTitle = TaskAnalyticEventTitle.MANAGE_REQUEST_ACTION_TAPPED,
        eventMetadata = mapOf(
            TaskAnalyticEventProperties.ACTION.title to action.title,
        )
    ))
    fun trackRescheduleTaskTapped() = analyticsTracker.track(TaskAnalyticEvent(TaskAnalyticEventTitle.TASK_RESCHEDULE_TAPPED))
    fun trackCancelTaskTapped() = analyticsTracker.track(TaskAnalyticEvent(TaskAnalyticEventTitle.TASK_CANCEL_TAPPED))
    fun trackSendAMessageTapped() = analyticsTracker.track(TaskAnalyticEvent(TaskAnalyticEventTitle.CLEANING_TASK_SHEET_SEND_MESSAGE_TAPPED))
    fun trackSeeRulesTapped() = analyticsTracker.track(TaskAnalyticEvent(TaskAnalyticEventTitle.CLEANING_TASK_SHEET_SEE_RULES_TAPPED))
}
