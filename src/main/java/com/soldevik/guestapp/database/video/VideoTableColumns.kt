/*
 * Names the reservationId column, matching VideoEntity's property of that name.
 */
package com.soldevik.guestapp.database.video

object VideoTableColumns {
    const val RESERVATION_ID = "reservationId"
}
