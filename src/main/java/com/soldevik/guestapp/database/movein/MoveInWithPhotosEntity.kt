/*
 * Room loads a move-in together with every photo whose reservationId matches its own; the list is
 * empty when none exist.
 */
package com.soldevik.guestapp.database.movein

import androidx.room.Embedded
import androidx.room.Relation

data class MoveInWithPhotosEntity(
    @Embedded val moveIn: MoveInEntity,
    @Relation(
        parentColumn = "reservationId",
        entityColumn = PhotoTableColumns.RESERVATION_ID
    )
    val photos: List<PhotoEntity>
)
