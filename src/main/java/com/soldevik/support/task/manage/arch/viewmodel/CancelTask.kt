/*
 * Intent asking the manage-task view model to start cancelling a task.
 */
package com.soldevik.support.task.manage.arch.viewmodel

internal data class CancelTask(val taskId: String, val supportCaseId: String) : ManageTaskIntent()
