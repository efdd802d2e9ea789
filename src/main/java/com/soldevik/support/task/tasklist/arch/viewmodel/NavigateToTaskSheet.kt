/*
 * One-off UI event that asks the screen to open the sheet for a task.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel

data class NavigateToTaskSheet(
    val taskId: String,
) : TaskListUIEvent()
