/*
 * ManageTaskUIEvent subtype holding only the task id string.
 */
package com.soldevik.support.task.manage.arch.viewmodel

data class NavigateToRescheduleTask(val taskId: String) : ManageTaskUIEvent()
