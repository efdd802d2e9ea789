/*
 * Room row for one property photo.
 */
package com.soldevik.guestapp.database.property

import androidx.room.Entity
import androidx.room.PrimaryKey

internal const val PROPERTY_PHOTO_TABLE = "PropertyPhoto"

/**
 * Keyed by imageId alone, so many photos may share one propertyId.
 */
@Entity(tableName = PROPERTY_PHOTO_TABLE)
data class PropertyPhotoEntity(
    @PrimaryKey
    val imageId: String,
    val propertyId: String,
    val baseUrl: String,
)
