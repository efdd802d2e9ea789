/*
 * UI event carrying only a support case id, compared by value as a data class.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

data class NavigateToSupportChat(val supportCaseId: String) : TaskSheetUIEvent()
