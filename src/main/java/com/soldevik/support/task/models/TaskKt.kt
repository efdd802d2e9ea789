/*
 * These are derived checks on a Task: whether either date is missing, and whether it is a cleaning
 * task that has details.
 */
package com.soldevik.support.task.models

import com.soldevik.support.task.models.TaskGroupType.CLEANING

val Task.hasNullDates
	get() = from == null || to == null

/**
 * A CLEANING task whose details are null does not count.
 */
val Task.isCleaning
	get() = groupType == CLEANING && cleaningTaskDetails != null
