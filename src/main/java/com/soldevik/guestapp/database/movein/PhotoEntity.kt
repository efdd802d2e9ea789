/*
 * One photo row per reservation and filename, using a composite key, so replacing inserts
 * overwrite a photo with the same pair rather than duplicating it.
 */
package com.soldevik.guestapp.database.movein

import androidx.room.Entity

const val MOVE_IN_PHOTOS_TABLE_NAME = "MoveInPhotos"

@Entity(
    tableName = MOVE_IN_PHOTOS_TABLE_NAME,
    primaryKeys = [
        PhotoTableColumns.RESERVATION_ID,
        PhotoTableColumns.FILENAME
    ]
)
data class PhotoEntity(
    val reservationId: String,
    val type: String,
    val baseURL: String,
    val filename: String,
    val position: Int
)
