package com.soldevik.reservation.models

/**
 * Holds the formatted ETA of the parking and the ETA in minutes.
 *
 * @property formattedEta the formatted ETA as a [String]
 * @property etaInMinutes the ETA in minutes
 */
data class ParkingEta(val formattedEta: String, val etaInMinutes: Long)
