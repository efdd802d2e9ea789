/*
 * Exception carrying the reservation id whose contract link could not be found.
 */
package com.soldevik.myplace.arch

data class ContractNotFoundException(
    val reservationId: String,
) : Exception("Could not fetch contract for Reservation: $reservationId")
