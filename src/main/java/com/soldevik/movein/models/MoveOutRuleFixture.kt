/*
 * Builds a MoveOutRule with every field defaulting to zero, including the nullable upper bound, so
 * callers set only the fields they care about.
 */
package com.soldevik.movein.models

fun createMoveOutRule(
    reservationDurationFromDays: Int = 0,
    reservationDurationToDays: Int? = 0,
    reminderHours: Int = 0,
    instructionsHours: Int = 0
) = MoveOutRule(
    reservationDurationFromDays = reservationDurationFromDays,
    reservationDurationToDays = reservationDurationToDays,
    reminderHours = reminderHours,
    instructionsHours = instructionsHours
)
