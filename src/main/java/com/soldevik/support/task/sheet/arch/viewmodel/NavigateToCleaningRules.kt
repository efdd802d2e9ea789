/*
 * UI event carrying one CleaningType; two events are equal when their types match.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

import com.soldevik.support.cleaning.models.CleaningType

data class NavigateToCleaningRules(val cleaningType: CleaningType) : TaskSheetUIEvent()
