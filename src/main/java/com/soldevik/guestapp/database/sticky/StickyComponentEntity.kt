/*
 * Defines the Room row for StickyComponents: itemId is the primary key, so there is one row per
 * item, carrying a reservation, a component type and a visibility flag.
 */
package com.soldevik.guestapp.database.sticky

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.soldevik.enums.StickyComponentType

const val STICKY_COMPONENT_TABLE_NAME = "StickyComponents"

@Entity(tableName = STICKY_COMPONENT_TABLE_NAME)
data class StickyComponentEntity(
    @PrimaryKey val itemId: Int,
    val reservationId: String,
    val componentType: StickyComponentType,
    val isVisible: Boolean,
)
