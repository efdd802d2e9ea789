/*
 * UI event holding a task id and a support case id, both plain strings.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

data class NavigateToManageTask(val taskId: String, val supportCaseId: String) : TaskSheetUIEvent()
