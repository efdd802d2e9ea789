package com.soldevik.reservation.exception

/**
 * Customer does not have a Reservation
 */
class MissingReservationException: Exception()
