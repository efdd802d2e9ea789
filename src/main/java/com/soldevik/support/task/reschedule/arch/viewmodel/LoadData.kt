/*
 * Intent that stores the task id and builds the unselected day and timeslot lists.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

data class LoadData(val taskId: String) : RescheduleTaskIntent()
