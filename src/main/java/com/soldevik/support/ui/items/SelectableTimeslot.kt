/*
 * Pairs a timeslot string with whether it is selected.
 */
package com.soldevik.support.ui.items

data class SelectableTimeslot(
    val timeslot: String,
    val isSelected: Boolean
)
