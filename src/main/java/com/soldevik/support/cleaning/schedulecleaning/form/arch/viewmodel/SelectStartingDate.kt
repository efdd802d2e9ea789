/*
 * Intent carrying the chosen start date as a threeten LocalDate, without time or zone.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import org.threeten.bp.LocalDate

data class SelectStartingDate(val date: LocalDate) : ScheduleCleaningFormIntent()
