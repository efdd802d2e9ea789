/*
 * Closed set of task management actions, each carrying only the ids its action needs.
 */
package com.soldevik.support.task.manage.ui.items

sealed class ManageTaskItem {
  data class SendAMessageItem(val supportCaseId: String) : ManageTaskItem()

  data class RescheduleTaskItem(val taskId: String) : ManageTaskItem()

  data class CancelTaskItem(
    val taskId: String,
    val supportCaseId: String,
  ) : ManageTaskItem()
}
