/*
 * Values for the source key, recording where a task was tapped.
 */
package com.soldevik.support.task.analytics

enum class TaskAnalyticTaskTappedSource(val title: String) {
    CHAT("chat"),
    SUPPORT_PAGE("support_page"),
    TASK_LIST("task_list"),
}
