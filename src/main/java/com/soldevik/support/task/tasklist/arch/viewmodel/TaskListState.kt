/*
 * Screen state for the task list, holding the items it renders.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel

import com.soldevik.support.task.tasklist.ui.items.TaskListItem

data class TaskListState(
    val items: List<TaskListItem>,
)
