/*
 * Action rows the manage-task screen shows; the list stays empty until LoadData is handled.
 */
package com.soldevik.support.task.manage.arch.viewmodel

import com.soldevik.support.task.manage.ui.items.ManageTaskItem

data class ManageTaskState(
    val items: List<ManageTaskItem>
)
