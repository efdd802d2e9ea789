/*
 * Immutable state pairing the TaskSheetItem list with a Boolean dismissal flag wrapped in
 * OnceOffState; copy() produces updated states.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

import com.soldevik.support.task.sheet.ui.items.TaskSheetItem
import com.soldevik.viewmodel.OnceOffState

data class TaskSheetState(
    val items: List<TaskSheetItem>,
    val dismissDialog: OnceOffState<Boolean>,
)
