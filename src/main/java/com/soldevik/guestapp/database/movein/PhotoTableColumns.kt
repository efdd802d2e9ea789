/*
 * Column names shared by the photo key, relation and queries; they must match PhotoEntity property
 * names.
 */
package com.soldevik.guestapp.database.movein

object PhotoTableColumns {
    const val RESERVATION_ID = "reservationId"
    const val FILENAME = "filename"
}
