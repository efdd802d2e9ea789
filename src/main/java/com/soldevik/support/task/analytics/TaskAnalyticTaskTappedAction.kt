/*
 * Values for the action key on manage-request action events.
 */
package com.soldevik.support.task.analytics

enum class TaskAnalyticTaskTappedAction(val title: String) {
    RESCHEDULE("reschedule"),
    CANCEL("cancel"),
    SEND_A_MESSAGE("send_a_message"),
}
