package com.soldevik.support.task.cancel.arch.viewmodel

/**
 * Closes this screen only, when its task can't be shown.
 */
data object CloseScreen : CancelTaskUIEvent()
