package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

/**
 * The cleaning hours as shown: from and to are formatted times.
 */
data class Timeslot(
    val from: String,
    val to: String,
)
