/*
 * Intent sent when a task in the list is tapped, carrying its id and group.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel

import com.soldevik.support.task.models.TaskGroupType

data class ClickTask(
    val taskId: String,
    val groupType: TaskGroupType,
) : TaskListIntent()
