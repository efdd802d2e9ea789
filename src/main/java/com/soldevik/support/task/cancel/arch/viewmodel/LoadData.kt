package com.soldevik.support.task.cancel.arch.viewmodel

/**
 * Load task's data
 */
data class LoadData(
    val supportCaseId: String,
    val taskId: String,
) : CancelTaskIntent()
