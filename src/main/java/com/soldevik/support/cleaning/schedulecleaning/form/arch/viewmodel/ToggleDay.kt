/*
 * Intent naming one weekday to toggle; it carries only the day, not the new selection.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import org.threeten.bp.DayOfWeek

data class ToggleDay(val day: DayOfWeek) : ScheduleCleaningFormIntent()
