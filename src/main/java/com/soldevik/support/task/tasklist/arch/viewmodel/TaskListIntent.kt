/*
 * Sealed root of every intent the task list view model accepts.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel

sealed class TaskListIntent
