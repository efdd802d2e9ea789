/*
 * Room row for one video, keyed by the reservationId and link pair, so the same link may appear
 * under several reservations.
 */
package com.soldevik.guestapp.database.video

import androidx.room.Entity

@Entity(tableName = VIDEO_TABLE_NAME, primaryKeys = ["reservationId","link"])
data class VideoEntity(
    val reservationId: String,
    val name: String,
    val duration: Int,
    val category: String,
    val tags: String,
    val thumbnailLink: String,
    val link: String,
    val order: Int
)
