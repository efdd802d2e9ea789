/*
 * Holds the formatted cleaning time window and the cancellation offset shown on screen.
 */
package com.soldevik.support.cleaning.rules.arch.viewmodel

import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.Timeslot

data class CleaningRulesState(
    val timeslot: Timeslot,
    val cancelHoursOffset: Int
)
