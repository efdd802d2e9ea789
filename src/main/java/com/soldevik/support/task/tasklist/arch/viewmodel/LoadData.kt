/*
 * Intent that starts loading the task list for one support case.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel

data class LoadData(
    val supportCaseId: String,
) : TaskListIntent()
