/*
 * Metadata keys for task events, each sent as its lowercase title string.
 */
package com.soldevik.support.task.analytics

enum class TaskAnalyticEventProperties(val title: String) {
    ACTION("action"),
    SOURCE("source"),
    TYPE("type"),
}
