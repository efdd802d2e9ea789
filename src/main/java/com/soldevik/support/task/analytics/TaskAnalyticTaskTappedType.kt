/*
 * Values for the type key, separating plain task taps from cleaning ones.
 */
package com.soldevik.support.task.analytics

enum class TaskAnalyticTaskTappedType(val title: String) {
    TASK("task"),
    CLEANING("cleaning"),
}
