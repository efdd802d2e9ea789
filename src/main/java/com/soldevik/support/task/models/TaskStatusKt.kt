/*
 * Two fixed status subsets. They overlap on SCHEDULED_ASSIGNED and PENDING, and UNDEFINED and
 * TERMINATED are in neither.
 */
package com.soldevik.support.task.models

import com.soldevik.support.task.models.TaskStatus.CANCELLED
import com.soldevik.support.task.models.TaskStatus.COMPLETED
import com.soldevik.support.task.models.TaskStatus.NOT_SCHEDULED_NOT_ASSIGNED
import com.soldevik.support.task.models.TaskStatus.PENDING
import com.soldevik.support.task.models.TaskStatus.SCHEDULED_ASSIGNED
import com.soldevik.support.task.models.TaskStatus.SCHEDULED_NOT_ASSIGNED

/**
 * These are the statuses still open, whether scheduled, assigned or pending; COMPLETED, CANCELLED
 * and TERMINATED are left out.
 */
val ACTIVE_TASK_STATUSES =
	listOf(
		NOT_SCHEDULED_NOT_ASSIGNED,
		SCHEDULED_NOT_ASSIGNED,
		SCHEDULED_ASSIGNED,
		PENDING
	)

/**
 * These are the statuses a task list shows, so tasks that are unassigned or terminated do not
 * appear there.
 */
val STATUSES_TO_SHOW_IN_TASK_LIST =
	listOf(
		SCHEDULED_ASSIGNED,
		COMPLETED,
		CANCELLED,
		PENDING
	)
