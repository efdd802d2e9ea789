/*
 * Intent carrying one task id string; data class equality compares only that id.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

data class LoadData(val taskId: String) : TaskSheetIntent()
