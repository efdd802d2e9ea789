package com.soldevik.support.task.cancel.arch.viewmodel

/**
 * Closes screens back up to the task sheet
 */
data object CloseScreenUpToTaskSheet : CancelTaskUIEvent()
