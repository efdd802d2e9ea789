/*
 * Event names for task and cleaning-task interactions. TaskAnalyticsTracker passes each title
 * string as the name of a TaskAnalyticEvent, one tracker method per entry.
 */
package com.soldevik.support.task.analytics

enum class TaskAnalyticEventTitle(val title: String) {
    SUPPORT_TASK_TAPPED("support_task_tapped"),
    TASK_MANAGE_REQUEST_TAPPED("task_manage_request_tapped"),
    CLEANING_TASK_SHEET_SEND_MESSAGE_TAPPED("cleaning_task_sheet_send_message_tapped"),
    CLEANING_TASK_SHEET_SEE_RULES_TAPPED("cleaning_task_sheet_see_rules_tapped"),
    MANAGE_REQUEST_ACTION_TAPPED("manage_request_action_tapped"),
    TASK_RESCHEDULE_TAPPED("task_reschedule_tapped"),
    TASK_CANCEL_TAPPED("task_cancel_tapped")
}
