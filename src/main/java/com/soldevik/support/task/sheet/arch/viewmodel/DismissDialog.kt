package com.soldevik.support.task.sheet.arch.viewmodel

/**
 * Closes the sheet.
 */
data object DismissDialog : TaskSheetUIEvent()
