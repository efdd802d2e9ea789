/*
 * Event data holding both a task id and a support case id.
 */
package com.soldevik.support.task.manage.arch.viewmodel

data class NavigateToCancelTask(val taskId: String, val supportCaseId: String) : ManageTaskUIEvent()
