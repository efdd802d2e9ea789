/*
 * Intent sent when a timeslot is tapped; items are matched by string equality.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

data class ClickTimeslot(val timeslot: String) : RescheduleTaskIntent()
