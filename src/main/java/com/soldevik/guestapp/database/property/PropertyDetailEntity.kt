/*
 * Holds one row of the PropertyDetail table. The composite key of propertyId and type allows at
 * most one detail per DetailType for each property, and the DAO's insert replaces any existing
 * one.
 */
package com.soldevik.guestapp.database.property

import androidx.room.Entity
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.database.property.PropertyDetailTableColumns.PROPERTY_DETAILS_TYPE
import com.soldevik.guestapp.database.property.PropertyDetailTableColumns.PROPERTY_ID

@Entity(
	tableName = PROPERTY_DETAIL_TABLE,
	primaryKeys = [PROPERTY_ID, PROPERTY_DETAILS_TYPE]
)
data class PropertyDetailEntity(
	val propertyId: String,
	val title: String,
	val type: DetailType,
	val markdown: String?,
	val link: String?,
	val data: String?
)
