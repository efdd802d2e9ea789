/*
 * Builds a ParkingEta for tests, with placeholder defaults overridable per field.
 */
package com.soldevik.reservation.models

fun createParkingEta(
    formattedEta: String = "formattedEta",
    etaInMinutes: Long = 0,
): ParkingEta = ParkingEta(
    formattedEta = formattedEta,
    etaInMinutes = etaInMinutes,
)
