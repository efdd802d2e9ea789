package com.soldevik.guestapp.features.movein.datetimeslotpicker.models

import org.threeten.bp.LocalTime

/**
 * One arrival slot of a day, from start to end in the property's time.
 */
data class Timeslot(
    val start: LocalTime,
    val end: LocalTime
)
