/*
 * Sealed root of one-off events the task list view model sends.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel

sealed class TaskListUIEvent
