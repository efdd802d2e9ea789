/*
 * Lists reservation page-view names, each carrying the title string sent to analytics.
 */
package com.soldevik.reservation.analytics

enum class ReservationPageViewTitle(val title: String) {
  SELECT_RESERVATION("Select Reservation")
}
