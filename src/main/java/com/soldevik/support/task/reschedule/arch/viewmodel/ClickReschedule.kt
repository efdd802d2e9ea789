/*
 * Intent that submits the currently selected days and timeslots for rescheduling.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

data object ClickReschedule : RescheduleTaskIntent()
