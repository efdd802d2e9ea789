/*
 * Sealed base type for every row the task list can show.
 */
package com.soldevik.support.task.tasklist.ui.items

sealed class TaskListItem
