/*
 * Page names for task screens, passed by trackPage to pageView as spaced, title-case strings.
 */
package com.soldevik.support.task.analytics

enum class TaskPageViewTitle(val title: String) {
    TASK_LIST_PAGE("Task List Page"),
    MANAGE_REQUEST_ACTIONS_LIST("Manage Request Actions List"),
    TASK_SHEET_PAGE("Task Sheet Page"),
    CLEANING_TASK_SHEET("Cleaning Task Sheet"),
    RESCHEDULE_TASK("Reschedule Task"),
    CANCEL_TASK_PAGE("Cancel Task Page")
}
