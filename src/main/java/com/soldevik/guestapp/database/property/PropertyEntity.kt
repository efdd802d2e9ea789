/*
 * Holds one row of the Property table, keyed by id. coordinates is flattened into prefixed
 * columns. Room can store timezone (a TimeZone) and floors (a List<String>) only through type
 * converters registered on the database, since neither is a column type Room supports directly.
 */
package com.soldevik.guestapp.database.property

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.TimeZone

internal const val PROPERTY_TABLE = "Property"

@Entity(tableName = PROPERTY_TABLE)
data class PropertyEntity(
	@PrimaryKey val id: String,
	val code: String,
	val name: String,
	val address: String,
	@Embedded(prefix = "coordinates_") val coordinates: CoordinatesEntity,
	val cityId: String,
	val cityCode: String,
	val countryCode: String,
	val timezone: TimeZone,
	val phone: String?,
	val apartmentCode: String?,
	val floors: List<String>
)

/**
 * Stored in the Property table as the coordinates_latitude and coordinates_longitude columns.
 */
data class CoordinatesEntity(
	val latitude: Double,
	val longitude: Double
)
