/*
 * Lists the task states, each with the exact string it has in the entity and in remote responses;
 * toTask passes that string to TaskStatusMapper.
 */
package com.soldevik.support.task.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class TaskStatus(@EnumConvertibleKey val value: String) {
	// unknown
	UNDEFINED("UNDEFINED"),
	NOT_SCHEDULED_NOT_ASSIGNED("NOT_SCHEDULED_NOT_ASSIGNED"),
	SCHEDULED_NOT_ASSIGNED("SCHEDULED_NOT_ASSIGNED"),
	SCHEDULED_ASSIGNED("SCHEDULED_ASSIGNED"),
	COMPLETED("COMPLETED"),
	CANCELLED("CANCELLED"),
	TERMINATED("TERMINATED"),
	PENDING("PENDING")
}
