/*
 * Turns a raw type string into a TaskType, ignoring case; null or unknown strings give UNDEFINED.
 */
package com.soldevik.support.task.models

/**
 * Maps values coming from [TaskType.rawValue].
 */
object TaskTypeMapper {
    fun fromRawValue(rawValue: String?): TaskType =
        TaskType.values().firstOrNull { it.rawValue.equals(rawValue, ignoreCase = true) }
            ?: TaskType.UNDEFINED
}
