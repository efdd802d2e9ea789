/*
 * Intent sent when a weekday is tapped, toggling that day's selection.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

import org.threeten.bp.DayOfWeek

data class ClickDay(val day: DayOfWeek) : RescheduleTaskIntent()
