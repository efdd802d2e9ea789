/*
 * Parses a stored or remote group string into a TaskGroupType, ignoring case; for example
 * "cleaning" gives CLEANING, while null or an unknown string gives UNDEFINED.
 */
package com.soldevik.support.task.models

import com.soldevik.support.task.models.TaskGroupType.UNDEFINED

object TaskGroupTypeMapper {
	fun fromValue(value: String?): TaskGroupType {
		return TaskGroupType.values().firstOrNull { it.value.equals(value, true) }
			?: UNDEFINED
	}
}
