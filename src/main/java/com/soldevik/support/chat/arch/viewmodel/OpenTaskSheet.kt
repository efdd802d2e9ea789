/*
 * Intent wrapping a whole Task object, unlike NavigateToTaskSheet, which holds a task id.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.support.task.models.Task

data class OpenTaskSheet(
    val task: Task
) : SupportChatIntent()
