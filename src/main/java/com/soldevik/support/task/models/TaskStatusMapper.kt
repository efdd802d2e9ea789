/*
 * Turns a status string into a TaskStatus, ignoring case; null or unknown strings give UNDEFINED.
 */
package com.soldevik.support.task.models

object TaskStatusMapper {
    fun fromValue(value: String?): TaskStatus =
        TaskStatus
            .values()
            .firstOrNull { it.value.equals(value, ignoreCase = true) } ?: TaskStatus.UNDEFINED
}
